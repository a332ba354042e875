// Stand-in for the maker's runtime (com.belnevo.sfxnet): an attribute of an XmlElement.
package com.belnevo.sfxnet.internal;

public class XmlAttribute extends com.belnevo.sfxnet.System.Object {

  private final org.w3c.dom.Attr attr;

  XmlAttribute(org.w3c.dom.Attr attr) {
    this.attr = attr;
  }

  public String getValue() {
    return attr.getValue();
  }
}
