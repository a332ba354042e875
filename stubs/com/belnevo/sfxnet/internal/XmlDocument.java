// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's XmlDocument over javax.xml's DOM.
package com.belnevo.sfxnet.internal;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class XmlDocument extends com.belnevo.sfxnet.System.Object {

  private org.w3c.dom.Document document;

  /** Reads the whole document from reader; text that is not well-formed XML throws XmlException. */
  public void load(XmlReader reader) {
    try {
      DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler());
      document = builder.parse(new org.xml.sax.InputSource(reader.getInput()));
    } catch (org.xml.sax.SAXException | java.io.IOException | ParserConfigurationException e) {
      throw new XmlException(e.getMessage(), e);
    }
  }

  public XmlElement getDocumentElement() {
    return document == null ? null : new XmlElement(document.getDocumentElement());
  }
}
