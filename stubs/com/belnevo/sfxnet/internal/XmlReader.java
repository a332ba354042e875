// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's XmlReader, here the source of
// XML text that an XmlDocument loads.
package com.belnevo.sfxnet.internal;

public class XmlReader extends com.belnevo.sfxnet.System.Object {

  private final java.io.Reader input;

  private XmlReader(java.io.Reader input) {
    this.input = input;
  }

  /** A reader over the given characters. */
  public static XmlReader create(java.io.Reader input) {
    return new XmlReader(input);
  }

  java.io.Reader getInput() {
    return input;
  }
}
