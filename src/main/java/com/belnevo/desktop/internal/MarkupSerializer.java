package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.Generic.Stack;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.df;
import com.belnevo.sfxnet.internal.gv;
import com.belnevo.sfxnet.internal.hc;
import com.belnevo.sfxnet.internal.hn;
import com.belnevo.sfxnet.internal.lf;
import com.belnevo.sfxnet.internal.pb;
import com.belnevo.sfxnet.internal.rt;
import com.belnevo.sfxnet.internal.sj;
import com.belnevo.sfxnet.internal.va;

/**
 * Writes property values as nested elements and attributes, holding elements back until something
 * inside them is written.
 */
public final class MarkupSerializer extends ReflectionHelper implements StyledElement, com.belnevo.sfxnet.internal.e
{
	public MarkupSerializer(final lf output, final CultureInfo cultureInfo)
	{
		super();
		sj settings;
		settings = new sj();
		settings.setIndent( true );
		settings.V( false );
		this.writer = df.a( output, settings );
		setFlags( 2 );
		// A null culture falls back to CultureInfo.bt(); the culture is then used for every key,
		// element name and index text.
		setCulture( ( cultureInfo != null ? cultureInfo : CultureInfo.bt() ) );
		this.elementStack = new Stack();
	}

	public int getFlags()
	{
		return this.flags;
	}

	public void setFlags(int value)
	{
		this.flags = value;
	}

	public int getLineSpacing()
	{
		return this.lineSpacing;
	}

	public void setLineSpacing(int value)
	{
		this.lineSpacing = value;
	}

	public int getPadding()
	{
		return this.padding;
	}

	public void setPadding(int value)
	{
		this.padding = value;
	}

	public CultureInfo getCulture()
	{
		return this.culture;
	}

	public void setCulture(final CultureInfo value)
	{
		this.culture = value;
	}

	public rt getFormat()
	{
		return this.format;
	}

	public void setFormat(final rt value)
	{
		this.format = value;
	}

	public boolean isPropertySet(final com.belnevo.sfxnet.System.Object object, final String stringName, int boolProperty)
	{
		this.writer.am();
		this.writer.l(stringName);
		// Any elements still pending are dropped, not written.
		this.elementStack.Clear();
		return true;
	}

	public boolean isPropertyEnabled(final String stringValue)
	{
		pushElement(stringValue, null);
		return true;
	}

	// Elements are only written once something inside them is actually written.
	private void pushElement(final String stringName, final List<hn<String, String>> attrs)
	{
		PendingElement element;
		element = new PendingElement();
		element.setName( stringName );
		if( attrs != null )
		{
			element.setAttributes( (hn<String, String>[])attrs.jz() );
		}

		// The stack entry is the result of duplicate(), not this local instance.
		this.elementStack.w( element.duplicate() );
	}

	public void resetState()
	{
		closeElement( true );
	}

	/**
	 * Returns true only when the writer was called. If elements are pending and discardPending is
	 * set, only the stack changes and false comes back.
	 */
	private boolean closeElement(final boolean discardPending)
	{
		if( this.elementStack.getCount() > 0 )
		{
			if( !( discardPending ) )
			{
				flushStack();
				this.writer.al();
				return true;
			}

			this.elementStack.mi();
		}
		else
		{
			this.writer.al();
			return true;
		}

		return false;
	}

	// Writes the value only when it differs from the default.
	private boolean writeValue(final String key, final com.belnevo.sfxnet.System.Object object1, final com.belnevo.sfxnet.System.Object object2)
	{
		// A null value is never written. Callers that pass a null default therefore write every
		// non-null value.
		if( object1 != null && ( !( object1.l( object2 ) ) ) )
		{
			// The pending elements must be flushed first so that they come before this value.
			flushStack();
			if( key != null )
			{
				// namePrefix goes in front of the key, so values written inside a prefixed object
				// share its property name as a prefix.
				this.writer.h( com.belnevo.sfxnet.System.String.g( this.namePrefix, com.belnevo.sfxnet.System.String.f( key, getCulture() ) ), com.belnevo.sfxnet.internal.av.x( object1.n() ) );
			}
			else
			{
				// Without a key the value is written on its own. Simple ITEM entries use this.
				this.writer.n( com.belnevo.sfxnet.internal.av.x( object1.n() ) );
			}

			return true;
		}

		return false;
	}

	private void flushStack()
	{
		PendingElement[] arr;
		int i;
		while( this.elementStack.getCount() > 0 )
		{
			arr = (PendingElement[])this.elementStack.jz();
			// The array is walked from its last entry to its first. Each element's attributes are
			// written right after its name.
			for( i = ( arr.length - 1 );i >= 0;i += -1 )
			{
				this.writer.l( arr[ i ].getName() );
				if( arr[ i ].getAttributes() != null )
				{
					for( final hn<String, String> pair : arr[ i ].getAttributes() )
					{
						this.writer.g( pair.getKey(), pair.getValue() );
					}
				}
			}

			// Emptying the stack means a later flush never writes these elements a second time.
			this.elementStack.Clear();
		}
	}

	public boolean tryApplyBoolProperty(final StyledElement.BoolProperty property)
	{
		return writeValue( property.propertyName, com.belnevo.sfxnet.System.Boolean.z( property.value ), com.belnevo.sfxnet.System.Boolean.z( property.defaultValue ) );
	}

	public boolean tryApplyIntProperty(final StyledElement.IntProperty property)
	{
		return writeValue( property.propertyName, Int32.bR( property.value ), Int32.bR( property.defaultValue ) );
	}

	public boolean tryApplyShortProperty(final StyledElement.ShortProperty property)
	{
		return writeValue( property.propertyName, Int16.b( property.value ), Int16.b( property.defaultValue ) );
	}

	public boolean tryApplyDoubleProperty(final StyledElement.DoubleProperty property)
	{
		return writeValue( property.propertyName, com.belnevo.sfxnet.System.Double.D( property.value ), com.belnevo.sfxnet.System.Double.D( property.defaultValue ) );
	}

	public boolean tryApplyFloatProperty(final StyledElement.FloatProperty property)
	{
		return writeValue( property.propertyName, Single.a( property.value ), Single.a( property.defaultValue ) );
	}

	public boolean tryApplyStringProperty(final StyledElement.StringProperty property)
	{
		return writeValue( property.propertyName, com.belnevo.sfxnet.System.String.cx( property.value ), null );
	}

	public boolean tryApplyColorProperty(final StyledElement.ColorProperty property)
	{
		// Colors where no() holds keep their plain name. All other colors get a "#" in front, so
		// the name "ff0000" becomes "#ff0000".
		if( !( property.value.fy() ) )
		{
			if( property.value.no() )
			{
				return writeValue( property.propertyName, com.belnevo.sfxnet.System.String.cx( property.value.getName() ), null );
			}

			return writeValue( property.propertyName, com.belnevo.sfxnet.System.String.cx( com.belnevo.sfxnet.System.String.g( "#", property.value.getName() ) ), null );
		}

		return false;
	}

	public boolean tryApplyObjectProperty(final StyledElement.ObjectProperty property)
	{
		if( !( property.value.fy() ) )
		{
			return writeValue( property.propertyName, com.belnevo.sfxnet.System.String.cx( property.value.n() ), null );
		}

		return false;
	}

	public boolean tryApplyImageProperty(final StyledElement.ImageProperty property)
	{
		// Images are never written.
		return false;
	}

	public boolean tryApplyFontProperty(final StyledElement.FontProperty property)
	{
		// A null font pushes nothing and reports false.
		if( property.font == null )
		{
			return false;
		}

		// If every font value equals its default (SansSerif, 8.0, no styles), nothing flushes this
		// element, and resetState drops it without a trace.
		pushElement( com.belnevo.sfxnet.System.String.f( property.propertyName, getCulture() ), null );
		writeValue( "Name", com.belnevo.sfxnet.System.String.cx( property.font.getName() ), com.belnevo.sfxnet.System.String.cx( "SansSerif" ) );
		writeValue( "Size", com.belnevo.sfxnet.System.Double.D( property.font.getSize() ), com.belnevo.sfxnet.System.Double.D( 8.0 ) );
		writeValue( "Bold", com.belnevo.sfxnet.System.Boolean.z( property.font.eS() ), com.belnevo.sfxnet.System.Boolean.z( false ) );
		writeValue( "Italic", com.belnevo.sfxnet.System.Boolean.z( property.font.eU() ), com.belnevo.sfxnet.System.Boolean.z( false ) );
		writeValue( "Underline", com.belnevo.sfxnet.System.Boolean.z( property.font.eX() ), com.belnevo.sfxnet.System.Boolean.z( false ) );
		writeValue( "Strikeout", com.belnevo.sfxnet.System.Boolean.z( property.font.eW() ), com.belnevo.sfxnet.System.Boolean.z( false ) );
		resetState();
		return true;
	}

	public com.belnevo.sfxnet.System.Enum getEnumProperty(final String name, final com.belnevo.sfxnet.System.Enum value, final com.belnevo.sfxnet.System.Enum defaultValue)
	{
		writeValue( name, (com.belnevo.sfxnet.System.Object)value, (com.belnevo.sfxnet.System.Object)defaultValue );
		// The value always comes back unchanged, whether or not it was written.
		return value;
	}

	public com.belnevo.sfxnet.System.Object getObjectProperty(final String v, final com.belnevo.sfxnet.System.Object value, final String defaultValue, final int enumOverride)
	{
		return writeObject( v, value, defaultValue, null, enumOverride );
	}

	public void close()
	{
		this.writer.al();
		this.writer.ai();
	}

	public boolean isPropertyDefined(final String propertyName)
	{
		// Every property is reported as defined.
		return true;
	}

	private com.belnevo.sfxnet.System.Object writeObject(String propertyName, final com.belnevo.sfxnet.System.Object object2, final String stringFieldName, List<hn<String, String>> attributes, final int enumOverride)
	{
		Loadable loada;
		boolean elementPushed;
		boolean typed;
		String stringNamePrefix;

		if( object2 == null )
		{
			return null;
		}

		elementPushed = false;
		if( propertyName != null )
		{
			propertyName = com.belnevo.sfxnet.System.String.f( propertyName, getCulture() );
		}

		typed = false;
		// If bit 0x1 or bit 0x10 is set, no element is pushed and the object's properties are
		// written straight into the current element.
		if( propertyName != null && ( enumOverride & 0x11 ) == 0 )
		{
			// Without an explicit type name the element records the runtime type (and its assembly when requested).
			typed = stringFieldName == null && ( enumOverride & 0x80 ) == 0;
			if( typed )
			{
				Type type;
				String typeName;
				Assembly assembly;

				type = object2.ch();
				typeName = gv.cw( type.n() );
				if( attributes == null )
				{
					attributes = new List();
				}

				attributes.Add( new hn( "type", typeName ).fI() );
				assembly = type.bQ();
				// The assembly attribute is added only with bit 0x40, and only when the type's
				// assembly differs from the one reported for this serializer.
				if( ( enumOverride & 0x40 ) != 0 && assembly != ch().bQ() )
				{
					attributes.Add( new hn( "assembly", assembly.fi().getName() ).fI() );
				}
			}

			pushElement( propertyName, attributes );
			elementPushed = true;
		}

		loada = object2 instanceof Loadable ? (Loadable)object2 : null;
		if( loada != null )
		{
			// With bit 0x1 the prefix grows by propertyName while the object serializes itself. It
			// is put back afterwards, so sibling keys keep the old prefix.
			if( ( enumOverride & 1 ) != 0 )
			{
				stringNamePrefix = this.namePrefix;
				if( this.namePrefix != null )
				{
					this.namePrefix = this.namePrefix + propertyName;
				}
				else
				{
					this.namePrefix = propertyName;
				}
			}
			else
			{
				stringNamePrefix = null;
			}

			loada.serialize( true, this );
			if( ( enumOverride & 1 ) != 0 )
			{
				this.namePrefix = stringNamePrefix;
			}
		}

		// Bit 4 or bit 32 makes the object's items be written as ITEM children.
		if( ( enumOverride & ( 4 | 32 ) ) != 0 )
		{
			writeItems( object2, enumOverride );
		}

		if( elementPushed )
		{
			// A typed element is flushed even when empty, so its type attribute is kept. An
			// untyped element with no content is dropped.
			closeElement( !( typed ) );
		}

		return object2;
	}

	private void writeItems(final com.belnevo.sfxnet.System.Object object2, final int enumOverride)
	{
		List list;
		int i;
		com.belnevo.sfxnet.internal.ae enumIndexer;
		ArrayBuffer a1;
		va obj;
		com.belnevo.sfxnet.System.Object object1;
		int enumSrc;

		enumIndexer = object2 instanceof com.belnevo.sfxnet.internal.ae ? (com.belnevo.sfxnet.internal.ae)object2 : null;
		a1 = object2 instanceof ArrayBuffer ? (ArrayBuffer)object2 : null;
		// Items are written without a type attribute unless bit 0x200 is set. No other caller bit
		// reaches the items, so their own items and prefixes are not written.
		enumSrc = ( ( enumOverride & 0x200 ) == 0 ? 128 : 0 );
		if( enumIndexer != null )
		{
			String[] stringList = null;
			int intCount = 0;

			if( a1 != null )
			{
				ItemIndexHolder theArrays;

				theArrays = new ItemIndexHolder( stringList );
				// intCount is how many index attributes each item receives, one per name in
				// stringList.
				intCount = a1.getIndexNames( theArrays );
				stringList = theArrays.names;
			}

			i = 0;
			try
			{
				com.belnevo.sfxnet.internal.bd enumerator;
				for( enumerator = enumIndexer.C();enumerator.aR();i += 1 )
				{
					object1 = enumerator.aQ();
					if( object1 == null )
					{
						// Null items are skipped, but i still advances, so index attributes keep
						// the original positions. For items [a, null, b], a gets 0 and b gets 2.
						continue;
					}

					Type itemType;
					itemType = object1.ch();
					list = new List();
					if( a1 != null )
					{
						final ArraySnapshot aSnapshot001;
						com.belnevo.sfxnet.System.Object object3;
						aSnapshot001 = new ArraySnapshot( object1, null, object1 );
						a1.getItemIndices( aSnapshot001 );
						object3 = aSnapshot001.value;
						for( int j = 0;j < intCount;j += 1 )
						{
							// When the buffer reports no indices, the running position i is used
							// for every index name.
							list.Add( new hn( stringList[ j ], Int32.bR( aSnapshot001.indices != null ? aSnapshot001.indices[ j ] : i ).g( getCulture() ) ).fI() );
						}

						// The buffer may supply a different object to write in place of the item.
						writeObject( "ITEM", object3, null, list, enumSrc );
					}
					else
					{
						if( ( enumOverride & 32 ) != 0 )
						{
							// Bit 32 adds the item's position as an "index" attribute.
							list.Add( new hn( "index", Int32.bR( i ).g( getCulture() ) ).fI() );
						}

						// Simple types are written as the text of an ITEM element, with no key.
						if( ReflectionHelper.isSimpleType( itemType ) )
						{
							obj = pb.n( itemType );
							pushElement( "ITEM", list );
							writeValue( null, (com.belnevo.sfxnet.System.Object)obj.a( null, getCulture(), object1, Type.d( com.belnevo.sfxnet.System.String.class ) ), (com.belnevo.sfxnet.System.Object)null );
							closeElement( false );
						}
						else
						{
							writeObject( "ITEM", object1, null, list, enumSrc );
						}
					}
				}
			}
			catch( Throwable e1 )
			{
				throw e1;
			}
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(final com.belnevo.sfxnet.System.Object o)
	{
		final MarkupSerializer source;
		source = (MarkupSerializer)o;
		super.a( source );
		this.writer = source.writer;
		this.namePrefix = source.namePrefix;
		// Both serializers then share the same writer and the same pending stack, so writing
		// through one affects the other.
		this.elementStack = source.elementStack;
		this.flags = source.flags;
		this.lineSpacing = source.lineSpacing;
		this.padding = source.padding;
		this.culture = source.culture;
		this.format = source.format;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WinForms_Base();
	}

	private df writer;
	private String namePrefix;
	private Stack<PendingElement> elementStack;
	private int flags;
	private int lineSpacing;
	private int padding;
	private CultureInfo culture;
	private rt format;

	private static final class PendingElement extends hc
	{
		public PendingElement()
		{
			super();
			m();
			this.elementName = null;
			this.attributes = null;
		}

		public String getName()
		{
			return this.elementName;
		}

		public void setName(String value)
		{
			this.elementName = value;
		}

		public hn<String, String>[] getAttributes()
		{
			return this.attributes;
		}

		public void setAttributes(hn<String, String>[] value)
		{
			this.attributes = value;
		}

		@Override
		public com.belnevo.sfxnet.System.Object a(final com.belnevo.sfxnet.System.Object o)
		{
			final PendingElement source;
			source = (PendingElement)o;
			super.a( source );
			this.elementName = source.elementName;
			this.attributes = source.attributes;
			return this;
		}

		public PendingElement cloneElement(final PendingElement other)
		{
			return (PendingElement)this.a( (com.belnevo.sfxnet.System.Object)other );
		}

		public PendingElement duplicate()
		{
			return (PendingElement)super.oj();
		}

		public static PendingElement[] createArray(int count)
		{
			PendingElement[] arr;
			int i;
			arr = new PendingElement[ count ];
			for( i = 0;i < count;i += 1 )
			{
				arr[ i ] = new PendingElement();
			}

			return arr;
		}

		protected boolean c(final com.belnevo.sfxnet.System.Object value)
		{
			final PendingElement element;
			if( value == null )
			{
				return false;
			}

			if( !( value instanceof PendingElement ) )
			{
				return false;
			}

			element = (PendingElement)value;
			if( this.elementName != element.elementName )
			{
				return false;
			}

			if( !( ( (com.belnevo.sfxnet.System.Object)( Array.l( this.attributes ) ) ).l( Array.l( element.attributes ) ) ) )
			{
				return false;
			}

			return true;
		}

		protected int g()
		{
			return ( int )( 0 + ( com.belnevo.sfxnet.System.String.cx( this.elementName ).di() + ( (com.belnevo.sfxnet.System.Object)( Array.l( this.attributes ) ) ).di() ) );
		}

		public void m()
		{
		}

		public hc i()
		{
			return (hc)this.duplicate();
		}

		private String elementName;
		private hn<String, String>[] attributes;
	}

}
