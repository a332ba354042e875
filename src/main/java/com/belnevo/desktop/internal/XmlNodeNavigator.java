/*
 * Reads property values from an XML document loaded from an XmlReader, working on one current
 * element at a time. findProperty looks up a child of the current element by name,
 * getPropertyValue returns an element's inner text, and getRawValue reads an attribute of the
 * current element. convertObject swaps in a new current element and returns the old one, which
 * storeValue can later put back.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.XmlAttribute;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.XmlElement;
import com.belnevo.sfxnet.internal.XmlException;
import com.belnevo.sfxnet.internal.XmlReader;

public final class XmlNodeNavigator extends PropertyReader implements StyledElement {
	private XmlDocument document;

	private XmlElement currentNode;

	/**
	 * If loading throws XmlException, document and currentNode both stay null, so findProperty
	 * returns null for every name.
	 */
	public XmlNodeNavigator(XmlReader reader, Type type, CultureInfo culture) {
		super(type, culture);

		this.document = null;
		this.currentNode = null;

		XmlDocument doc = new XmlDocument();
		try {
			doc.load(reader);
			this.currentNode = doc.getDocumentElement();
		} catch (XmlException e) {
			// a document that fails to load leaves the navigator without content
			doc = null;
		}

		this.document = doc;
	}

	@Override
	protected Enumerable getItems() {
		// Items come from whatever element is current at the time of the call.
		return new ItemEnumerator(this.currentNode);
	}

	@Override
	protected com.belnevo.sfxnet.System.Object findProperty(String name) {
		if (this.document == null) {
			return null;
		} else {
			// A non-null prefix is prepended to the name, so with prefix p and name Width the
			// search is for pWidth.
			String prefix = this.getPrefix();
			if (prefix != null) {
				name = prefix + name;
			}

			Enumerable children = this.currentNode;
			Enumerator enumerator = children.getEnumerator();

			XmlElement node;
			// Returns the first child whose name matches while ignoring case under the reader's
			// culture, or null once the children run out.
			do {
				if (!enumerator.moveNext()) {
					return null;
				}

				node = (XmlElement) enumerator.getCurrent();
			} while (com.belnevo.sfxnet.System.String.compare(name, node.getName(), true,
					this.getCulture()) != 0);

			return node;
		}
	}

	@Override
	protected String getPropertyValue(String name) {
		// A null name reads the current element's own inner text. Otherwise it reads the named
		// child's text, or returns null when no child matches.
		XmlElement node = this.currentNode;
		if (name != null) {
			node = (XmlElement) this.findProperty(name);
			if (node == null) {
				return null;
			}
		}

		return com.belnevo.sfxnet.System.String.valueOf(node.getInnerText());
	}

	@Override
	protected com.belnevo.sfxnet.System.Object convertObject(com.belnevo.sfxnet.System.Object obj) {
		XmlElement node = this.currentNode;
		// Makes obj the current element and returns the previous one, so a caller can restore it
		// later with storeValue.
		this.currentNode = (XmlElement) obj;
		return node;
	}

	@Override
	protected void storeValue(com.belnevo.sfxnet.System.Object obj) {
		this.currentNode = (XmlElement) obj;
	}

	@Override
	protected String getItemName(com.belnevo.sfxnet.System.Object itemObject) {
		XmlElement node = (XmlElement) itemObject;
		return node.getName();
	}

	@Override
	protected String getRawValue(String name) {
		XmlElement node = this.currentNode;
		// Returns null when the current element has no attribute of that name.
		XmlAttribute attr = node.getAttributes().getNamedItem(name);
		return attr == null ? null : attr.getValue();
	}

	@Override
	protected void applyObject(com.belnevo.sfxnet.System.Object obj) {
	}

	/**
	 * Shares the source's document and current element rather than copying them. Moving one
	 * navigator's current element does not move the other's, but both read the same tree.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {

		super.copyFrom((XmlNodeNavigator) source);

		this.document = ((XmlNodeNavigator) source).document;

		this.currentNode = ((XmlNodeNavigator) source).currentNode;

		return this;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WinForms_Base();
	}
}
