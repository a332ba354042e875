// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's Assembly, here only the identity
// of a library (its full name and version), set by the library's own subclass.
package com.belnevo.sfxnet.System.Reflection;

public class Assembly extends com.belnevo.sfxnet.System.Object {

  /** Full name: "Name, Version=..., Culture=..., PublicKeyToken=...". */
  public String je = null;

  /** File version. */
  public String jf = null;

  /** The class loader that holds the assembly's types; null for one made by name alone. */
  public ClassLoader classLoader = null;

  public AssemblyName getAssemblyName() {
    return new AssemblyName(je);
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof Assembly && java.util.Objects.equals(je, ((Assembly) obj).je);
  }

  @Override
  protected int computeHashCode() {
    return java.util.Objects.hashCode(je);
  }

  @Override
  public String toStringValue() {
    return je;
  }
}
