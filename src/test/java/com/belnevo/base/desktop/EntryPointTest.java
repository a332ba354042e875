/*
 * Checks the static values set when the EntryPoint class is loaded, and the assembly identity that
 * a library type reports.
 */
package com.belnevo.base.desktop;

import static org.junit.Assert.assertEquals;

import com.belnevo.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ej;
import org.junit.Test;

public class EntryPointTest {

  @Test
  public void loadingSetsPackageAndJarName() throws Exception {
    // Class.forName initializes the class, so its static setup has run before the two values are
    // read.
    Class.forName(EntryPoint.class.getName());
    assertEquals("com.belnevo.base.desktop", ej.fP);
    assertEquals("belnevo.base.desktop.jar", ej.fQ);
  }

  @Test
  public void assemblyOfAnyClassIsTheLibrary() {
    // Any library type works here; fromInt(3) only serves to reach a Type and its assembly.
    Assembly assembly = ElementColor.Underlying.fromInt(3).getType().getAssembly();
    assertEquals("BelneVo.WinForms.Base, Version=7.5.4454.19368, Culture=neutral, PublicKeyToken=a1878e2052c08dce", assembly.je);
    assertEquals("7.5.4254.33823", assembly.jf);
    assertEquals("BelneVo.WinForms.Base", assembly.getAssemblyName().getName());
  }
}
