/*
 * Rebuilds objects from a binary stream held in one reader, which every method reads in strict
 * sequence, so the order of calls must match the layout of the stream. The tryApply methods fill
 * StyledElement property holders, each reading one value. Before types can be resolved,
 * isPropertySet must read the header, which supplies the base assembly and namespace. readValue is
 * the hub: a leading kind code picks a color, a point, an array, or a type reference followed by
 * collection items or Loadable completion. readTypedValue handles the primitive type codes.
 * Objects, types and assemblies all carry long ids, with 0 meaning none, and they share one
 * ObjectCache so that a repeated id yields the instance already built.
 */
package com.belnevo.desktop.internal;

public final class ObjectDeserializer extends com.belnevo.desktop.internal.RenderSettings implements com.belnevo.desktop.internal.StyledElement, com.belnevo.sfxnet.internal.e
{
	/**
	 * The only input source. Cloning through a() shares this reader, so both instances consume the
	 * same position.
	 */
	private com.belnevo.sfxnet.internal.mc reader = null;
	/**
	 * Maps stream ids to instances that were already built. Objects, Type instances and Assembly
	 * instances all share this id space.
	 */
	private com.belnevo.desktop.internal.ObjectCache cache = null;
	/**
	 * Assembly name from the header. readType compares file names in the stream against it to
	 * decide whether the base assembly is meant.
	 */
	private String assemblyName = null;
	private String namespaceName = null;
	/**
	 * Second header string. For a null root it becomes namespaceName, and for types in the base
	 * assembly it is passed with namespaceName into the namespace computation.
	 */
	private String defaultTypeName = null;
	private com.belnevo.sfxnet.System.Reflection.Assembly assembly = null;
	/**
	 * Passed to ReflectionHelper.loadAssembly when a type names another assembly file. The
	 * constructor sets it to true.
	 */
	private boolean valid = false;
	
	public ObjectDeserializer(com.belnevo.sfxnet.internal.lf input)
	{
		this.setValid(true);
		this.reader = new com.belnevo.sfxnet.internal.mc(input);
		this.cache = new com.belnevo.desktop.internal.ObjectCache();
	}
	
	public boolean isValid()
	{
		return this.valid;
	}
	
	public void setValid(boolean valid)
	{
		this.valid = valid;
	}
	
	/**
	 * Each tryApply method ignores the holder's name and default, overwrites value with the next
	 * stream value, and returns true.
	 */
	public boolean tryApplyBoolProperty(com.belnevo.desktop.internal.StyledElement.BoolProperty property)
	{
		property.value = this.reader.iV();
		return true;
	}
	
	public boolean tryApplyIntProperty(com.belnevo.desktop.internal.StyledElement.IntProperty property)
	{
		property.value = this.reader.jb();
		return true;
	}
	
	public boolean tryApplyShortProperty(com.belnevo.desktop.internal.StyledElement.ShortProperty property)
	{
		property.value = this.reader.ja();
		return true;
	}
	
	public boolean tryApplyDoubleProperty(com.belnevo.desktop.internal.StyledElement.DoubleProperty property)
	{
		property.value = this.reader.iZ();
		return true;
	}
	
	public boolean tryApplyFloatProperty(com.belnevo.desktop.internal.StyledElement.FloatProperty property)
	{
		property.value = this.reader.je();
		return true;
	}
	
	/**
	 * A marker read through iW() comes before the string. Zero leaves value null and reads no
	 * string; any other marker is followed by the string from jf().
	 */
	public boolean tryApplyStringProperty(com.belnevo.desktop.internal.StyledElement.StringProperty property)
	{
		int unusedIndex = 0;
		if (this.reader.iW() == 0)
		{
			property.value = null;
		}
		else
		{
			property.value = this.reader.jf();
		}
		return true;
	}
	
	public boolean tryApplyColorProperty(com.belnevo.desktop.internal.StyledElement.ColorProperty property)
	{
		// The color comes through readValue with name "A", flags 0 and object id 0. It is
		// therefore never registered in the cache.
		property.value.j((com.belnevo.sfxnet.System.Drawing.Color)this.readValue(property.value.hF(), "A", 0, 0L));
		return true;
	}
	
	public boolean tryApplyObjectProperty(com.belnevo.desktop.internal.StyledElement.ObjectProperty property)
	{
		// Two ints are read in order and handed to the existing value object. No new object is
		// created.
		property.value.aB(this.reader.jb());
		property.value.aC(this.reader.jb());
		return true;
	}
	
	public boolean tryApplyImageProperty(com.belnevo.desktop.internal.StyledElement.ImageProperty property)
	{
		// The count comes first. The previous value is cleared before the count is checked, so a
		// count of 0 leaves value null.
		int count = this.reader.jb();
		if (property.value != null)
		{
			property.value.b();
			property.value = null;
		}
		if (count != 0)
		{
			// Exactly count shorts are read into the buffer, which is then wrapped and passed to
			// the Image factory.
			short[] data = new short[count];
			this.reader.d(data, 0, count);
			property.value = com.belnevo.sfxnet.System.Drawing.Image.e(new com.belnevo.sfxnet.internal.nz(data));
		}
		return true;
	}
	
	public boolean tryApplyFontProperty(com.belnevo.desktop.internal.StyledElement.FontProperty property)
	{
		// Fonts are shared by id. For id 0 or an id already cached, the method stores that result
		// (null or the cached font), reads nothing more and returns false.
		com.belnevo.desktop.internal.ObjectDeserializer.ObjectRequest request = new com.belnevo.desktop.internal.ObjectDeserializer.ObjectRequest(false, 0L);
		com.belnevo.sfxnet.System.Object object = this.readCachedObject(request);
		boolean created = request.created;
		long objectId = request.objectId;
		com.belnevo.sfxnet.System.Object object1 = object;
		if (!created)
		{
			property.value = (com.belnevo.sfxnet.System.Drawing.Font)object1;
			return false;
		}
		int unusedIndex1 = 0;
		Object unusedObject = null;
		int unusedIndex2 = 0;
		int defaultIndex = 0;
		// These defaults only seed the temporary holders. The stream value always replaces them.
		float defaultSize = 8.0f;
		int defaultStyle = 0;
		// Layout of a new font: a name count, that many strings, a float size, then the style
		// enum. Only the first name is passed to the Font.
		com.belnevo.desktop.internal.StyledElement.IntProperty countProperty = new com.belnevo.desktop.internal.StyledElement.IntProperty(property.propertyName, defaultIndex, 1);
		this.tryApplyIntProperty(countProperty);
		int count = countProperty.value;
		String[] names = new String[count];
		for (int i = 0; i < count; i++)
		{
			com.belnevo.desktop.internal.StyledElement.StringProperty nameProperty = new com.belnevo.desktop.internal.StyledElement.StringProperty(property.propertyName, null);
			this.tryApplyStringProperty(nameProperty);
			names[i] = nameProperty.value;
		}
		com.belnevo.desktop.internal.StyledElement.FloatProperty sizeProperty = new com.belnevo.desktop.internal.StyledElement.FloatProperty(property.propertyName, defaultSize, 8.0f);
		this.tryApplyFloatProperty(sizeProperty);
		float size = sizeProperty.value;
		// The style type is taken from defaultStyle's enum type, so it decides whether
		// getEnumProperty reads a 32-bit or a 64-bit value.
		int style = com.belnevo.sfxnet.internal.iv.a.a(this.getEnumProperty(property.propertyName, com.belnevo.sfxnet.internal.iv.a.bn(defaultStyle), com.belnevo.sfxnet.internal.iv.a.bn(0)));
		property.value = new com.belnevo.sfxnet.System.Drawing.Font(names[0], size, style, 3);
		// The font is cached under the id read at the start, so later references to that id return
		// this same Font.
		this.cache.put(property.value, objectId);
		return true;
	}
	
	public com.belnevo.sfxnet.System.Enum getEnumProperty(String propertyName, com.belnevo.sfxnet.System.Enum defaultValue, com.belnevo.sfxnet.System.Enum otherValue)
	{
		long unusedLong = 0L;
		long rawValue;
		// Enums backed by Int32 are stored as 32-bit values, all others as 64-bit
		if (com.belnevo.sfxnet.System.Enum.v(defaultValue.ch()) == com.belnevo.sfxnet.System.Type.d(com.belnevo.sfxnet.System.Int32.class))
		{
			rawValue = this.reader.jh();
		}
		else
		{
			rawValue = this.reader.jj();
		}
		// The raw number is converted to the enum type of defaultValue. propertyName and
		// otherValue play no part in the result.
		return (com.belnevo.sfxnet.System.Enum)com.belnevo.sfxnet.System.Enum.a(defaultValue.ch(), rawValue);
	}
	
	public com.belnevo.sfxnet.System.Object getObjectProperty(String propertyName, com.belnevo.sfxnet.System.Object defaultObject, String typeName, int flags)
	{
		// An object reference starts with its id. For id 0 the result is null, for a cached id it
		// is the cached instance, and in both cases nothing more is read.
		Object unusedObject = null;
		com.belnevo.desktop.internal.ObjectDeserializer.ObjectRequest request = new com.belnevo.desktop.internal.ObjectDeserializer.ObjectRequest(false, 0L);
		com.belnevo.sfxnet.System.Object cached = this.readCachedObject(request);
		boolean created = request.created;
		long objectId = request.objectId;
		com.belnevo.sfxnet.System.Object cachedObject = cached;
		if (!created)
			return cachedObject;
		// A non-null typeName adds bit 0x80 to the flags passed on. The new id is passed too, so
		// readValue caches the object it builds.
		if (typeName != null)
		{
			flags |= 0x80;
		}
		return this.readValue(defaultObject, typeName, flags, objectId);
	}
	
	public boolean isPropertySet(com.belnevo.sfxnet.System.Object object, String name, int flags)
	{
		int unusedIndex1 = 0;
		int unusedIndex2 = 0;
		int unusedIndex3 = 0;
		// The stream must start with the given signature
		int length = com.belnevo.sfxnet.System.String.cy(name);
		char[] chars = this.reader.bD(length);
		for (int i = 0; i < length; i++)
		{
			if (chars[i] != com.belnevo.sfxnet.System.String.l(name, i))
				return false;
		}
		// Header layout after the signature: a jg() flag value, one skipped int, the assembly name
		// and the default namespace. A low byte of 1 sets bit 0x10 in this instance's flags.
		int flagValue = this.reader.jg();
		this.reader.jb();
		if ((flagValue & 0xff) == 1)
		{
			this.setFlags(this.getFlags() | 0x10);
		}
		this.assemblyName = this.reader.jf();
		this.defaultTypeName = this.reader.jf();
		// With a root object, the base assembly and namespace come from that object's type.
		// Otherwise the assembly is loaded by the name in the header and the header's namespace is
		// used.
		if (object != null)
		{
			this.assembly = object.ch().bQ();
			this.namespaceName = object.ch().getNamespace();
		}
		else
		{
			this.assembly = com.belnevo.sfxnet.System.Reflection.Assembly.a(new com.belnevo.sfxnet.internal.ip(this.assemblyName));
			this.namespaceName = this.defaultTypeName;
		}
		return true;
	}
	
	public boolean isPropertyDefined(String name)
	{
		// Always false, whatever the name.
		return false;
	}
	
	public void b()
	{
	}
	
	/**
	 * Fills request as an out-parameter. Id 0 gives created=false and null. A cached id gives
	 * created=false and the object. An unknown id gives created=true and null, and the caller must
	 * build the object and cache it under request.objectId.
	 */
	private com.belnevo.sfxnet.System.Object readCachedObject(com.belnevo.desktop.internal.ObjectDeserializer.ObjectRequest request)
	{
		Object unusedObject = null;
		request.objectId = this.reader.jc();
		if (request.objectId == 0L)
		{
			request.created = false;
			return null;
		}
		com.belnevo.sfxnet.System.Object object = this.cache.get(request.objectId);
		if (object != null)
		{
			request.created = false;
			return object;
		}
		request.created = true;
		return null;
	}
	
	/**
	 * Reads a type id. Id 0 returns null with isNew still true. Otherwise a boolean is always
	 * read, and the assembly reference and name strings that the boolean announces are read only
	 * when the id is not yet cached.
	 */
	private com.belnevo.sfxnet.System.Type readType(com.belnevo.desktop.internal.ObjectDeserializer.TypeRequest request)
	{
		long unusedLong = 0L;
		request.isNew = true;
		request.typeId = this.reader.jc();
		if (request.typeId == 0L)
		{
			return null;
		}
		com.belnevo.sfxnet.System.Type type = (com.belnevo.sfxnet.System.Type)this.cache.get(request.typeId);
		boolean hasAssemblyRef = this.reader.iV();
		if (type == null)
		{
			if (hasAssemblyRef)
			{
				// The assembly has its own id. The file name string follows only the first time
				// that id appears, so later types that reuse it skip straight to the names.
				long assemblyId = this.reader.jc();
				com.belnevo.sfxnet.System.Reflection.Assembly typeAssembly = (com.belnevo.sfxnet.System.Reflection.Assembly)this.cache.get(assemblyId);
				if (typeAssembly == null)
				{
					String fileName = this.reader.jf();
					// An empty file name, or one equal to the header assembly name, means the base
					// assembly. Any other name is loaded, and the result is cached under
					// assemblyId.
					if (com.belnevo.sfxnet.System.String.cy(fileName) != 0 && !com.belnevo.sfxnet.System.String.F(fileName, this.assemblyName))
					{
						typeAssembly = ReflectionHelper.loadAssembly(fileName, this.isValid());
					}
					else
					{
						typeAssembly = this.assembly;
					}
					this.cache.put(typeAssembly, assemblyId);
				}
				String rawNamespace = this.reader.jf();
				String rawName = this.reader.jf();
				String namespace = com.belnevo.sfxnet.internal.gv.cv(rawNamespace);
				String name = com.belnevo.sfxnet.internal.gv.cv(rawName);
				String typeNamespace;
				// Types in the base assembly get their namespace computed with the header
				// namespace and the root namespace. Types in other assemblies go through
				// ReflectionHelper.normalizeName.
				if (typeAssembly == this.assembly)
				{
					typeNamespace = com.belnevo.sfxnet.System.String.b(namespace, this.defaultTypeName, this.namespaceName);
				}
				else
				{
					typeNamespace = ReflectionHelper.normalizeName(namespace);
				}
				String typeName = com.belnevo.sfxnet.System.String.g(typeNamespace, name);
				type = typeAssembly.ah(typeName);
				if (type == null)
				{
					// If the lookup by name fails, the context object's ch() result is used when
					// there is one. Otherwise every type in the assembly is scanned for a matching
					// full name.
					if (request.context == null)
					{
						// Fall back to a linear search over all types of the assembly
						com.belnevo.sfxnet.System.Type[] types = typeAssembly.fk();
						int length = types.length;
						int index = 0;
						do
						{
							if (index < length)
							{
								com.belnevo.sfxnet.System.Type candidate = types[index];
								if (com.belnevo.sfxnet.System.String.F(candidate.getFullName(), typeName))
								{
									type = candidate;
									break;
								}
								index++;
							}
							else
								break;
						}
						while (true);
					}
					else
					{
						type = request.context.ch();
					}
				}
			}
			else if (request.context != null)
			{
				type = request.context.ch();
			}
			else
			{
				type = this.assembly.ah(com.belnevo.sfxnet.System.String.a(this.namespaceName, ".", request.typeName));
			}
			// Unresolved types are not cached. A later reference to the same id goes through
			// resolution again and reads its own flag and data.
			if (type != null)
			{
				this.cache.put(type, request.typeId);
			}
			request.isNew = true;
		}
		else
		{
			// Only a cache hit reports isNew as false.
			request.isNew = false;
		}
		return type;
	}
	
	private com.belnevo.sfxnet.System.Type readNextType()
	{
		// Resolves a type with no context or fallback name. isNew and the id are not used.
		TypeRequest request = new TypeRequest(null, null, false, 0L);
		com.belnevo.sfxnet.System.Type type = readType(request);
		boolean isNew = request.isNew;
		long typeId = request.typeId;
		return type;
	}
	
	private void readCollectionItems(com.belnevo.sfxnet.System.Object object, int flags)
	{
		// Bit 1 of this instance's flags selects update-in-place mode. Existing items are fetched
		// and passed as targets, and the collection is neither cleared nor added to.
		boolean itemFactory = ((this.getFlags() & 1) != 0);
		com.belnevo.sfxnet.internal.ry methodInfo = null;
		// One item type code applies to every item. Bit 0x40 of flags is the only bit passed on to
		// the items.
		short itemType = this.reader.ja();
		int itemFlags = (flags & 0x40) != 0 ? 64 : 0;
		com.belnevo.desktop.internal.ArrayBuffer buffer = object instanceof com.belnevo.desktop.internal.ArrayBuffer ? (com.belnevo.desktop.internal.ArrayBuffer)object : null;
		if (buffer != null)
		{
			com.belnevo.desktop.internal.ArrayBuffer.ArraySnapshot snapshot = new com.belnevo.desktop.internal.ArrayBuffer.ArraySnapshot(null, null, null);
			// In the ArrayBuffer path, a snapshot without indices sets buffer to null. The loop
			// then treats the object as a plain collection, with no clearing or Item method set up
			// at this point.
			buffer.getSnapshot(snapshot);
			int[] indices = snapshot.indices;
			com.belnevo.sfxnet.System.Object items = snapshot.items;
			if (!itemFactory)
			{
				buffer.Clear();
			}
			if (indices == null)
				buffer = null;
		}
		else
		{
			if (!itemFactory)
			{
				com.belnevo.desktop.internal.ReflectionHelper.clearCollection(object);
			}
			else if (object != null)
			{
				// The result of calling ch().a with "Item" and an Int32 parameter type is kept in
				// methodInfo. In update mode the loop calls it with the running index to get the
				// existing item.
				methodInfo = object.ch().a("Item", new com.belnevo.sfxnet.System.Type[]
				{
							com.belnevo.sfxnet.System.Type.d(com.belnevo.sfxnet.System.Int32.class)
				});
			}
		}
		int index = 0;
		// Each item follows a non-zero iW() marker and a zero marker ends the list. For example,
		// markers 1, 1, 0 give two items with indices 0 and 1.
		do
		{
			if (this.reader.iW() != 0)
			{
				com.belnevo.sfxnet.System.Object item = null;
				int[] itemIndex = null;
				boolean hasIndex = true;
				try
				{
					if (buffer != null)
					{
						// For an ArrayBuffer, each item starts with its index array, read as an
						// object property with flags 32. A null index array means that no value is
						// read for this item.
						com.belnevo.sfxnet.System.Array indicesArray = (com.belnevo.sfxnet.System.Array)this.getObjectProperty(null, null, null, 32);
						itemIndex = (int[])com.belnevo.sfxnet.System.Array.b(indicesArray);
						if (itemIndex == null)
						{
							hasIndex = false;
						}
						else if (itemFactory)
						{
							item = buffer.getItem(itemIndex);
						}
					}
					else
					{
						if (itemFactory && methodInfo != null)
						{
							item = methodInfo.b(object, new com.belnevo.sfxnet.System.Object[]
							{
										com.belnevo.sfxnet.System.Int32.bR(index)
							});
						}
					}
				}
				catch (com.belnevo.sfxnet.internal.cx e0)
				{
				}
				if (hasIndex)
				{
					// In update mode the returned value is dropped, because only the item passed
					// in as target is meant to change.
					com.belnevo.sfxnet.System.Object value = this.readTypedValue(item, null, itemType, false, itemFlags);
					if (!itemFactory)
					{
						if (buffer != null)
						{
							buffer.setItem(itemIndex, value);
						}
						else
						{
							com.belnevo.desktop.internal.ReflectionHelper.addToCollection(object, value);
						}
					}
				}
				// The index counts every marker, including those whose value was skipped, so it
				// stays in step with methodInfo's index argument.
				index++;
				continue;
			}
			break;
		}
		while (true);
	}
	
	private com.belnevo.sfxnet.System.Object readArray(com.belnevo.sfxnet.System.Array array, int flags)
	{
		int itemTypeCode = 0;
		int unusedInt2 = 0;
		com.belnevo.sfxnet.System.Type itemType = null;
		int unusedInt3 = 0;
		int itemFlags = (flags & 0x40) != 0 ? 64 : 0;
		// A boolean tells whether an element type code follows. Code 1 is followed by a type
		// reference, and the code is then recomputed from that type. Without the boolean, the
		// element type is null and code 1 selects the generic path.
		if (this.reader.iV())
		{
			itemTypeCode = this.reader.ja();
			if (itemTypeCode == 1)
			{
				itemType = readNextType();
				itemTypeCode = com.belnevo.sfxnet.System.Type.q(itemType);
			}
			else
			{
				itemType = RenderSettings.typeForCode(itemTypeCode);
			}
		}
		else
		{
			itemType = null;
			itemTypeCode = 1;
		}
		// One int is skipped before the length.
		this.reader.jb();
		int length = this.reader.jb();
		com.belnevo.sfxnet.System.Array result = array;
		// The given array is reused only when flag 0x100 is set and its length matches. For
		// example, an existing length of 3 against a stream length of 5 allocates a new array of
		// itemType.
		if ((flags & 0x100) == 0 || length != array.getLength())
		{
			result = com.belnevo.sfxnet.System.Array.a(itemType, length);
		}
		// Codes 9 and 14 fill the primitive backing array directly through jb() and iZ(). Every
		// other element carries its own type code, and in update mode the existing element at that
		// index becomes the target.
		switch (itemTypeCode)
		{
			case 9:
				int[] ints = (int[])com.belnevo.sfxnet.System.Array.b(result);
				{
					for (int index = 0; index < length; index++)
					{
						ints[index] = this.reader.jb();
					}
				}
				break;
			case 14:
				double[] doubles = (double[])com.belnevo.sfxnet.System.Array.b(result);
				{
					for (int index = 0; index < length; index++)
					{
						doubles[index] = this.reader.iZ();
					}
				}
				break;
			default:
				{
					for (int index = 0; index < length; index++)
					{
						com.belnevo.sfxnet.System.Object object = null;
						if ((this.getFlags() & 1) != 0 && array != null && index < array.getLength())
						{
							object = array.bc(index);
						}
						result.a(this.readTypedValue(object, null, 0, true, itemFlags), index);
					}
				}
				break;
		}
		return result;
	}
	
	private com.belnevo.sfxnet.System.Drawing.Color readColorData()
	{
		// Kind -2 gives Color.yM. Kind -1 is followed by alpha, red, green and blue values, and
		// alpha 0 gives Color.nB(). Any other kind is passed to Color.cE.
		short kind = this.reader.ja();
		switch (kind)
		{
			case -2:
				return com.belnevo.sfxnet.System.Drawing.Color.yM;
			case -1:
				{
					int unusedInt1 = 0;
					int unusedInt2 = 0;
					int unusedInt3 = 0;
					int unusedInt4 = 0;
					short alpha = this.reader.iW();
					short red = this.reader.iW();
					short green = this.reader.iW();
					short blue = this.reader.iW();
					// For example, kind -1 followed by 255, 10, 20, 30 builds a color from alpha
					// 255, red 10, green 20 and blue 30.
					return alpha == 0 ? com.belnevo.sfxnet.System.Drawing.Color.nB() : com.belnevo.sfxnet.System.Drawing.Color.g(alpha, red, green, blue);
				}
			default:
				return com.belnevo.sfxnet.System.Drawing.Color.cE(kind);
		}
	}
	
	private com.belnevo.sfxnet.internal.io readPoint()
	{
		int unusedInt1 = 0;
		int unusedInt2 = 0;
		// X is read before Y.
		int x = this.reader.jb();
		int y = this.reader.jb();
		return new com.belnevo.sfxnet.internal.io(x, y);
	}
	
	private com.belnevo.sfxnet.System.Object readValue(com.belnevo.sfxnet.System.Object object, String name, int flags, long objectId)
	{
		long unusedLong = 0L;
		boolean initialIsNew = false;
		Object unusedObject = null;
		int unusedInt1 = 0;
		int unusedInt2 = 0;
		int unusedInt3 = 0;
		// Kept so that the caller's object can be returned when createInstance yields null, even
		// if the target was dropped just below.
		com.belnevo.sfxnet.System.Object original = object;
		// Unless update mode or flag 0x100 is on, the target is discarded and a fresh instance is
		// built.
		if ((this.getFlags() & 1) == 0 && (flags & 0x100) == 0)
		{
			object = null;
		}
		// Kind 5 returns the target unchanged, or null if it was dropped. Kind 1 is followed by a
		// sub-code: 1 is a color, 4 a point, anything else null. Kind 4 is an array. All other
		// kinds continue with a type reference.
		short kind = this.reader.iW();
		if (kind == 5)
		{
			return object;
		}
		else if (kind == 1)
		{
			switch (this.reader.iW())
			{
				case 1:
					return readColorData();
				case 4:
					return readPoint();
				default:
					return null;
			}
		}
		else if (kind == 4)
		{
			return readArray((com.belnevo.sfxnet.System.Array)(object instanceof com.belnevo.sfxnet.System.Array ? object : null), flags);
		}
		com.belnevo.desktop.internal.ObjectDeserializer.TypeRequest request = new com.belnevo.desktop.internal.ObjectDeserializer.TypeRequest(object, name, initialIsNew, 0L);
		com.belnevo.sfxnet.System.Type type = readType(request);
		boolean isNew = request.isNew;
		long typeId = request.typeId;
		com.belnevo.sfxnet.System.Type resolved = type;
		// With neither a resolved type nor a target there is nothing to fill. No member data is
		// read.
		if (resolved == null && object == null)
			return null;
		boolean shouldApplyFormat = (flags & 0x40) != 0;
		com.belnevo.sfxnet.System.Object result;
		// A new instance is made when there is no target, or when the stream type differs from the
		// target's and 0x100 is clear. Flag 0x40 passes getFormat() to the factory.
		if (object == null || (resolved != object.ch() && (flags & 0x100) == 0))
		{
			result = com.belnevo.desktop.internal.ReflectionHelper.createInstance(resolved, shouldApplyFormat ? this.getFormat() : null, this.assembly);
			if (result == null)
			{
				result = original;
			}
		}
		else
		{
			result = object;
		}
		// The object is cached before its contents are read, so a nested reference to the same id
		// returns this instance rather than building another.
		if (objectId != 0L)
		{
			this.cache.put(result, objectId);
		}
		// Kind 2 means collection items follow, then a further kind code that chooses the
		// finishing step.
		if (kind == 2)
		{
			this.readCollectionItems(result, flags);
			kind = this.reader.iW();
		}
		switch (kind)
		{
			// Kind 0 lets a Loadable result run onDeserialized with this deserializer before the
			// final step.
			case 0:
				{
					com.belnevo.desktop.internal.Loadable loadable = result instanceof com.belnevo.desktop.internal.Loadable ? (com.belnevo.desktop.internal.Loadable)result : null;
					if (loadable != null)
					{
						loadable.onDeserialized(false, this);
					}
				}
				break;
			case 2:
				{
					Object unusedObject2 = null;
					// Kind 2 at this point means a list of object properties, each after a
					// non-zero marker. Each is added to the result with a name built from the
					// running index and getCulture(), and the method returns without the cm step
					// below.
					int index = 0;
					while (this.reader.iW() != 0)
					{
						com.belnevo.desktop.internal.ReflectionHelper.addToCollection(result, this.getObjectProperty(com.belnevo.sfxnet.System.Int32.bR(index).g(this.getCulture()), null, null, 0));
						index++;
						index++;
					}
					return result;
				}
		}
		// A result of type cm has v(null) called on it before it is returned.
		com.belnevo.sfxnet.internal.cm initTarget = result instanceof com.belnevo.sfxnet.internal.cm ? (com.belnevo.sfxnet.internal.cm)result : null;
		if (initTarget != null)
		{
			initTarget.v(null);
		}
		return result;
	}
	
	private com.belnevo.sfxnet.System.Object readTypedValue(com.belnevo.sfxnet.System.Object object, String name, int typeCode, boolean readTypeCode, int flags)
	{
		// With readTypeCode set, a 16-bit code is read from the stream. Otherwise the code passed
		// in describes the value that follows.
		if (readTypeCode)
		{
			typeCode = this.reader.ja();
		}
		if (typeCode == 1)
		{
			// Code 1 is followed by a sub-code. Sub-code 0 is an enum: a type reference plus an
			// underlying value with its own code, combined through Enum.c. 1 is a full value, 3 an
			// array and 4 a point. Anything else is an object reference read by id.
			switch (reader.iW())
			{
				case 0:
					{
						com.belnevo.desktop.internal.ObjectDeserializer.TypeRequest request = new com.belnevo.desktop.internal.ObjectDeserializer.TypeRequest(object, null, false, 0L);
						com.belnevo.sfxnet.System.Type type = readType(request);
						boolean isNew = request.isNew;
						long typeId = request.typeId;
						return com.belnevo.sfxnet.System.Enum.c(type, this.readTypedValue(null, name, 0, true, flags));
					}
				case 1:
					return readValue(object, null, 0, 0L);
				case 3:
					return readArray(null, 0);
				case 4:
					return readPoint();
				default:
					return getObjectProperty(name, object, null, flags);
			}
		}
		else
		{
			// Codes 3 to 18 box the next primitive in its matching type; for example, code 9 boxes
			// jb() as an Int32. Codes 0 and 2 and any unlisted code return null without reading
			// anything.
			switch (typeCode)
			{
				case 0:
					return null;
				case 2:
					return null;
				case 3:
					return com.belnevo.sfxnet.System.Boolean.z(this.reader.iV());
				case 4:
					return com.belnevo.sfxnet.System.Char.c(this.reader.iX());
				case 5:
					return com.belnevo.sfxnet.System.SByte.a(this.reader.jd());
				case 6:
					return com.belnevo.sfxnet.System.Byte.g(this.reader.iW());
				case 7:
					return com.belnevo.sfxnet.System.Int16.b(this.reader.ja());
				case 8:
					return com.belnevo.sfxnet.System.UInt16.bh(this.reader.jg());
				case 9:
					return com.belnevo.sfxnet.System.Int32.bR(this.reader.jb());
				case 10:
					return com.belnevo.sfxnet.System.UInt32.e(this.reader.jh());
				case 11:
					return com.belnevo.sfxnet.System.Int64.k(this.reader.jc());
				case 12:
					return com.belnevo.sfxnet.System.UInt64.c(this.reader.jj());
				case 13:
					return com.belnevo.sfxnet.System.Single.a(this.reader.je());
				case 14:
					return com.belnevo.sfxnet.System.Double.D(this.reader.iZ());
				case 15:
					return com.belnevo.sfxnet.System.Decimal.t(this.reader.iY());
				case 18:
					return com.belnevo.sfxnet.System.String.cx(this.reader.jf());
				default:
					return null;
			}
		}
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source)
	{
		// Copies every field from another ObjectDeserializer, so the copy reads from the same
		// reader and cache. It returns this.
		super.a((com.belnevo.desktop.internal.ObjectDeserializer)source);
		this.reader = ((com.belnevo.desktop.internal.ObjectDeserializer)source).reader;
		this.cache = ((com.belnevo.desktop.internal.ObjectDeserializer)source).cache;
		this.assemblyName = ((com.belnevo.desktop.internal.ObjectDeserializer)source).assemblyName;
		this.namespaceName = ((com.belnevo.desktop.internal.ObjectDeserializer)source).namespaceName;
		this.defaultTypeName = ((com.belnevo.desktop.internal.ObjectDeserializer)source).defaultTypeName;
		this.assembly = ((com.belnevo.desktop.internal.ObjectDeserializer)source).assembly;
		this.valid = ((com.belnevo.desktop.internal.ObjectDeserializer)source).valid;
		return this;
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		// Builds a new assembly object on each call.
		return new com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base();
	}
	
	/**
	 * Out-parameter holder that lets readCachedObject return both the id it read and whether the
	 * caller must create the object.
	 */
	private static class ObjectRequest
	{
		public boolean created = false;
		public long objectId = 0L;
		
		private ObjectRequest(boolean created, long objectId)
		{
			this.created = created;
			this.objectId = objectId;
		}
		
	}
	
	/**
	 * Holds the target object and fallback type name for readType, and receives from it the type
	 * id and the isNew flag.
	 */
	private static class TypeRequest
	{
		public com.belnevo.sfxnet.System.Object context = null;
		public String typeName = null;
		public boolean isNew = false;
		public long typeId = 0L;
		
		private TypeRequest(com.belnevo.sfxnet.System.Object context, String typeName, boolean isNew, long typeId)
		{
			this.context = context;
			this.typeName = typeName;
			this.isNew = isNew;
			this.typeId = typeId;
		}
		
	}
	
}
