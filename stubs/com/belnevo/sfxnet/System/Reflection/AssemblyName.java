// Stand-in for the maker's runtime (com.belnevo.sfxnet): the parts of an assembly's full name.
package com.belnevo.sfxnet.System.Reflection;

public class AssemblyName extends com.belnevo.sfxnet.System.Object {

  private final String fullName;

  public AssemblyName(String fullName) {
    this.fullName = fullName;
  }

  /** The simple name, before the first comma of the full name. */
  public String getName() {
    if (fullName == null)
      return null;
    int comma = fullName.indexOf(',');
    return (comma < 0 ? fullName : fullName.substring(0, comma)).trim();
  }
}
