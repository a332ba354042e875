/*
 * Assembly subclass whose constructor sets two inherited fields to fixed identity strings; the
 * GetAssembly methods in this package return new instances of it.
 */
package com.belnevo.desktop.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BelneVo_WinForms_Base extends Assembly {
    public BelneVo_WinForms_Base() {
        je = "BelneVo.WinForms.Base, Version=7.5.4454.19368, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
        jf = "7.5.4254.33823";
    }
}
