// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's XmlElement over an org.w3c.dom
// Element. Its items, and what it enumerates, are its child elements in document order.
package com.belnevo.sfxnet.internal;

public class XmlElement extends com.belnevo.sfxnet.System.Object implements Enumerable, ItemSource {

  private final org.w3c.dom.Element element;

  XmlElement(org.w3c.dom.Element element) {
    this.element = element;
  }

  public String getName() {
    return element.getTagName();
  }

  /** The text of the element and all its descendants. */
  public String getInnerText() {
    return element.getTextContent();
  }

  public XmlElement.AttributeList getAttributes() {
    return new AttributeList();
  }

  @Override
  public ItemList getItems() {
    java.util.List<XmlElement> children = new java.util.ArrayList<>();
    for (org.w3c.dom.Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element)
        children.add(new XmlElement((org.w3c.dom.Element) n));
    return new ItemList() {
      public int getCount() {
        return children.size();
      }

      public com.belnevo.sfxnet.System.Object getItem(int index) {
        return children.get(index);
      }
    };
  }

  @Override
  public Enumerator getEnumerator() {
    ItemList children = getItems();
    return new Enumerator() {
      private int index = -1;

      public boolean moveNext() {
        return ++index < children.getCount();
      }

      public com.belnevo.sfxnet.System.Object getCurrent() {
        return children.getItem(index);
      }
    };
  }

  /** The attributes of an element, found by name. */
  public class AttributeList {

    /** The attribute of that name, or null. */
    public XmlAttribute getNamedItem(String name) {
      org.w3c.dom.Attr attr = element.getAttributeNode(name);
      return attr == null ? null : new XmlAttribute(attr);
    }
  }
}
