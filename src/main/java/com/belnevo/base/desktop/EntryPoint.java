/*
 * Assigns this jar's package name and file name to the static fields fP and fQ.
 */
package com.belnevo.base.desktop;

import com.belnevo.sfxnet.internal.ej;

/**
 * belnevo.base.desktop.jar Entry Point
 */
public class EntryPoint extends ej {
    static {
        fP = "com.belnevo.base.desktop";
        fQ = "belnevo.base.desktop.jar";
    }
}
