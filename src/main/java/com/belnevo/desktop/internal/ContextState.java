package com.belnevo.desktop.internal;

/**
 * The state a GraphicsContext hands out through getState and takes through setState; supplied by
 * the caller, and this library calls none of its members.
 */
public interface ContextState {
}
