package com.belnevo.desktop.internal;

/**
 * Supplied by the caller; this library calls none of its members.
 */
public interface MenuContainer {
}
