/*
 * Writes values and object graphs as binary records through one BinaryDataWriter, and serves as
 * the property serializer that a Loadable object receives in load(true, this). The tryApply
 * methods each write one typed value with no name. Objects, types and assemblies all go through
 * one ObjectIdTable, so each is written as a 64-bit handle, with its body only on first sight.
 * writeObject picks a marker byte from the flags and the object's kind, and writeValue writes an
 * Int16 type code and a payload; the two recurse through writeCollection, writeArray and
 * getObjectProperty. finish flushes the writer onto the stream.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.SByte;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.BinaryDataWriter;
import com.belnevo.sfxnet.internal.ConvertUtil;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FontStyleFlags;
import com.belnevo.sfxnet.internal.ImageEncoderException;
import com.belnevo.sfxnet.internal.ImageFormatException;
import com.belnevo.sfxnet.internal.ImageFormats;
import com.belnevo.sfxnet.internal.MemoryDataStream;
import com.belnevo.sfxnet.internal.MethodInfo;
import com.belnevo.sfxnet.internal.NameEncoder;
import com.belnevo.sfxnet.internal.ObjectIdTable;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.PropertySerializer;

public final class ObjectSerializer
    extends RenderSettings
    implements com.belnevo.desktop.internal.StyledElement, PropertySerializer {

  /**
   * Every record goes out through this writer in call order, so the byte layout is exactly the
   * sequence of write calls below.
   */
  private BinaryDataWriter writer = null;
  /**
   * One table serves objects, types and assemblies, and the firstTime flag from its Lookup decides
   * whether a body follows a handle.
   */
  private ObjectIdTable refTable = null;
  /**
   * Set by isPropertySet; writeTypeRef writes an empty assembly name for an assembly equal to it.
   */
  private Assembly lastAssembly = null;

  /**
   * Call finish when done, since it flushes the writer onto stream.
   */
  public ObjectSerializer(DataStream stream) {

    writer = new BinaryDataWriter(stream);
    refTable = new ObjectIdTable();
    return;
  }

  /**
   * Like every tryApply method here, it writes only the value, ignores the property name and
   * always returns true.
   */
  public boolean tryApplyBoolProperty(com.belnevo.desktop.internal.StyledElement.BoolProperty property) {

    (writer).writeBoolean(property.value);
    return (true);
  }

  public boolean tryApplyIntProperty(com.belnevo.desktop.internal.StyledElement.IntProperty property) {

    (writer).writeInt32(property.value);
    return (true);
  }

  public boolean tryApplyShortProperty(com.belnevo.desktop.internal.StyledElement.ShortProperty property) {

    (writer).writeInt16(property.value);
    return (true);
  }

  public boolean tryApplyDoubleProperty(com.belnevo.desktop.internal.StyledElement.DoubleProperty property) {

    (writer).writeDouble(property.value);
    return (true);
  }

  public boolean tryApplyFloatProperty(com.belnevo.desktop.internal.StyledElement.FloatProperty property) {

    (writer).writeSingle(property.value);
    return (true);
  }

  public boolean tryApplyStringProperty(com.belnevo.desktop.internal.StyledElement.StringProperty property) {

    // A presence byte of 1 or 0 precedes the string, so null writes a single 0 byte while an empty
    // string writes 1 followed by the string.
    short present = 0;
    if(property.value != null)
    {
      present = 1;
    }
    (writer).writeByte(present);
    if(property.value != null)
    {
      (writer).writeString(property.value);
    }
    return (true);
  }

  public boolean tryApplyFontProperty(com.belnevo.desktop.internal.StyledElement.FontProperty property) {

    // Only the first sighting of a font writes its body: version 1, name, size, then style as
    // Int32 or Int64 by the flags' underlying type. Later sightings and null write just the
    // handle. The defaults passed in, such as 8.0f, are ignored by the writers, so every field is
    // always written.
    if((this).writeObjectRef(property.font))
    {
      int style = (property.font).getStyle();
      String name = property.font.getName();
      int version = 1;
      float size = property.font.getSize();
      final com.belnevo.desktop.internal.StyledElement.IntProperty versionProperty = new com.belnevo.desktop.internal.StyledElement.IntProperty(property.propertyName, version, 1);
      (this).tryApplyIntProperty(versionProperty);
      final com.belnevo.desktop.internal.StyledElement.StringProperty nameProperty = new com.belnevo.desktop.internal.StyledElement.StringProperty(property.propertyName, name);
      (this).tryApplyStringProperty(nameProperty);
      final com.belnevo.desktop.internal.StyledElement.FloatProperty sizeProperty = new com.belnevo.desktop.internal.StyledElement.FloatProperty(property.propertyName, size, 8.0f);
      (this).tryApplyFloatProperty(sizeProperty);
      (this).getEnumProperty(property.propertyName, FontStyleFlags.Values.fromValue(style), FontStyleFlags.Values.fromValue(0));
    }
    return (true);
  }

  public boolean tryApplyColorProperty(com.belnevo.desktop.internal.StyledElement.ColorProperty property) {

    (writer).writeByte((short) 1);
    (writer).writeByte((short) 1);
    // After two constant 1 bytes, an Int16 selects the form: -2 for an empty color, the
    // known-color index for a known color, or -1 followed by the A, R, G and B bytes. A color that
    // is not a known color therefore takes 2 + 2 + 4 = 8 bytes.
    if((property.color).isEmpty())
    {
      (writer).writeInt16((short) -2);
    }
    else
      if((property.color).isKnownColor())
      {
        (writer).writeInt16((short) (property.color).toKnownColor());
      }
      else
      {
        (writer).writeInt16((short) -1);
        (writer).writeByte((property.color).getA());
        (writer).writeByte((property.color).getR());
        (writer).writeByte((property.color).getG());
        (writer).writeByte((property.color).getB());
      }
    return (true);
  }

  /**
   * Writes the value's X then Y as two Int32s, eight bytes in all.
   */
  public boolean tryApplyObjectProperty(com.belnevo.desktop.internal.StyledElement.ObjectProperty property) {

    (writer).writeInt32((property.value).getX());
    (writer).writeInt32((property.value).getY());
    return (true);
  }

  public boolean tryApplyImageProperty(com.belnevo.desktop.internal.StyledElement.ImageProperty property) {

    short[] buf = null;
    // A null image writes only a zero Int32 length; otherwise the length is followed by the
    // encoded bytes.
    if(property.image != null)
    {
      final MemoryDataStream stream = new MemoryDataStream();
      // If the default-format save also throws, the exception leaves this method before any length
      // is written.
      try
      {
        (property.image).save(stream, (property.image).getRawFormat());
      }
      catch(ImageEncoderException ex)
      {
        // fall back to the default format when the original one cannot be written
        (property.image).save(stream, ImageFormats.getDefault());
      }
      catch(ImageFormatException ex)
      {
        (property.image).save(stream, ImageFormats.getDefault());
      }
      buf = stream.toArray();
      (writer).writeInt32(buf.length);
      (writer).writeBytes(buf);
    }
    else
    {
      (writer).writeInt32(0);
    }
    return (true);
  }

  public com.belnevo.sfxnet.System.Enum getEnumProperty(String propertyId, com.belnevo.sfxnet.System.Enum value, com.belnevo.sfxnet.System.Enum defaultEnumValue) {

    // An Int32 underlying type writes 4 bytes, and any other underlying type is converted to an
    // 8-byte Int64. propertyId and the default are ignored, and value comes back unchanged.
    if((com.belnevo.sfxnet.System.Enum.getUnderlyingType(value.getType())) == Type.typeOf(Int32.class))
    {
      (writer).writeInt32(ConvertUtil.toInt32(value, (this).getCulture()));
    }
    else
    {
      (writer).writeInt64(ConvertUtil.toInt64(value, (this).getCulture()));
    }
    return (value);
  }

  /**
   * The body is written only the first time obj is seen. A non-null typeNamespace adds NoType,
   * so no assembly and type name record follows.
   */
  public Object getObjectProperty(String propertyId, Object obj, String typeNamespace, int propertyValueTypes) {

    // A repeated or null obj writes only its handle, so an object referenced twice is written in
    // full once.
    if((this).writeObjectRef(obj))
    {
      if(typeNamespace != null)
      {
        propertyValueTypes |= ObjFlags.Underlying.NoType;
      }
      (this).writeObject(obj, propertyValueTypes);
    }
    return (obj);
  }

  /**
   * Writes a header: the property id's characters, a UInt16 1, an Int32 0, the object's assembly
   * name and its namespace, with a null namespace written as empty. It always returns true and
   * records the assembly in lastAssembly.
   */
  public boolean isPropertySet(Object o, String propertyId, int propertyValueTypes) {

    Type type = null;
    (writer).writeChars(com.belnevo.sfxnet.System.String.toCharArray(propertyId));
    (writer).writeUInt16(1);
    (writer).writeInt32(0);
    // o must not be null, since getType is called on it directly.
    type = o.getType();
    (writer).writeString((lastAssembly = type.getAssembly()).getAssemblyName().getName());
    String ns = type.getNamespace();
    if(ns == null)
    {
      ns = com.belnevo.sfxnet.System.String.Empty;
    }
    (writer).writeString(ns);
    return (true);
  }

  public void finish() {

    (writer).flush();
    return;
  }

  /**
   * Every property counts as defined.
   */
  public boolean isPropertyDefined(String propertyName) {
    return (true);
  }

  // Writes the reference handle (0 for null) and reports whether the object is seen for the first time.
  private boolean writeObjectRef(Object o) {

    long handle = 0;
    boolean firstTime = false;
    // Null maps to handle 0 and returns false, so callers write no body for it.
    if(o == null)
    {
      (writer).writeInt64(0L);
    }
    else
    {
      final ObjectIdTable.Lookup lookup = new ObjectIdTable.Lookup(o, firstTime = false);
      // getId fills lookup.firstTime, which is read on the next line.
      handle = (refTable).getId(lookup);
      firstTime = lookup.firstTime;
      (writer).writeInt64(handle);
    }
    return (firstTime);
  }

  /**
   * Record layout: an Int64 type handle, then for a nonzero handle a names flag. On a type's first
   * sighting with names on, it adds the assembly handle, the assembly name on that assembly's
   * first sighting, and the encoded namespace and short type name. Returns firstTime and leaves
   * the handle in ref.handle for the caller.
   */
  private boolean writeTypeRef(ObjectSerializer.TypeRef ref) {

    long handle = 0;
    boolean firstTime = false;
    boolean writeNames = false;
    final ObjectIdTable.Lookup lookup = new ObjectIdTable.Lookup(ref.type, false);
    handle = (refTable).getId(lookup);
    firstTime = lookup.firstTime;
    ref.handle = handle;
    (writer).writeInt64(ref.handle);
    // A zero handle ends the record with no flag byte and reports true.
    if(ref.handle == 0L)
    {
      return (true);
    }
    // NoType suppresses the assembly and type name record
    writeNames = (ref.flags & ObjFlags.Underlying.NoType) == 0;
    (writer).writeBoolean(writeNames);
    if(firstTime)
    {
      if(writeNames)
      {
        final Assembly assembly = ref.type.getAssembly();
        final ObjectIdTable.Lookup assemblyLookup = new ObjectIdTable.Lookup(assembly, false);
        long assemblyHandle = (refTable).getId(assemblyLookup);
        boolean assemblyFirstTime = assemblyLookup.firstTime;
        (writer).writeInt64(assemblyHandle);
        if(assemblyFirstTime)
        {
          // The assembly last recorded by isPropertySet is written as an empty name.
          if(assembly.objectEquals(lastAssembly))
          {
            (writer).writeString(com.belnevo.sfxnet.System.String.Empty);
          }
          else
          {
            (writer).writeString(assembly.getAssemblyName().getName());
          }
        }
        String ns = ref.type.getNamespace();
        // The short name is the full name with the namespace prefix removed, and prefixLength
        // decides how many leading characters go.
        String typeName = com.belnevo.sfxnet.System.String.substring(ref.type.getFullName(), com.belnevo.sfxnet.System.String.prefixLength(ns));
        String encodedNs = NameEncoder.encode(ns);
        String encodedName = NameEncoder.encode(typeName);
        (writer).writeString(encodedNs);
        (writer).writeString(encodedName);
      }
    }
    return (firstTime);
  }

  private boolean writeType(Type type) {

    boolean firstTime = false;
    // Flags 0 keeps NoType off, so a new type's names are written.
    final ObjectSerializer.TypeRef ref = new ObjectSerializer.TypeRef(type, 0, 0);
    firstTime = (this).writeTypeRef(ref);
    return (firstTime);
  }

  /**
   * The element code comes from the return type of an Item(Int32) indexer. Without one the code is
   * 1 and itemType stays null, so each element's runtime type decides. Objects that are not Enumerable
   * write nothing.
   */
  private void writeCollection(Type type, Object obj) {

    Enumerable list = null;
    ArrayBuffer buf = null;
    int code = 0;
    Type itemType = null;
    // buf is set only when obj is an ArrayBuffer as well as an Enumerable.
    list = (obj instanceof Enumerable) ? (Enumerable) obj : null;
    buf = (obj instanceof ArrayBuffer) ? (ArrayBuffer) obj : null;
    if(list != null)
    {
      MethodInfo indexer = null;
      if((indexer = type.getMethod("Item", new Type[] {
          Type.typeOf(Int32.class)
          })) != null)
      {
        code = Type.getTypeCode(itemType = indexer.getReturnType());
      }
      else
      {
        code = 1;
      }
      (writer).writeInt16((short) code);
      // Items follow the Int16 code, each preceded by a 1 byte, and a 0 byte after the last lets a
      // reader stop without a count.
      final Enumerator enumerator = list.getEnumerator();
      while(enumerator.moveNext())
      {
        (writer).writeByte((short) 1);
        Object item = enumerator.getCurrent();
        boolean write = true;
        if(buf != null)
        {
          // resolve fills indices and value on the snapshot. The indices are written as an Array
          // object, and a null indices skips the item's value after its 1 byte was already
          // written.
          final ArrayBuffer.ArraySnapshot snapshot = new ArrayBuffer.ArraySnapshot(item, null, item);
          buf.resolve(snapshot);
          final int[] indices = snapshot.indices;
          item = snapshot.value;
          (this).getObjectProperty(null, Array.wrap(indices), null, ObjFlags.Underlying.Array);
          write = (indices != null);
        }
        // Per-item codes are left out; with itemType null, the runtime type still picks the
        // payload form.
        if(write)
        {
          (this).writeValue(item, itemType, null, true);
        }
      }
      (writer).writeByte((short) 0);
    }
  }


  /**
   * Layout: a flag for a known element type; when it is known, its Int16 code, plus a type record
   * when the code is 1; a constant Int32 1; the length of dimension 0; then the elements. Codes 9
   * and 14 write raw Int32 or double values, and other codes go through writeValue one element at
   * a time.
   */
  private void writeArray(Type arrayType, Object obj) {

    Array array = null;
    int length = 0;
    int code = 0;
    Object value = null;
    Type type = null;
    array = (Array) obj;
    boolean hasElementType = arrayType.hasElementType();
    (writer).writeBoolean(hasElementType);
    if(hasElementType)
    {
      type = arrayType.getElementType();
      code = Type.getTypeCode(type);
      (writer).writeInt16((short) code);
      if(code == 1)
      {
        (this).writeType(type);
      }
    }
    else
    {
      type = null;
      code = 1;
    }
    (writer).writeInt32(1);
    // Only the first dimension's length is read.
    length = array.getLength(0);
    (writer).writeInt32(length);
    switch(code)
    {
      case 9:
      {
        // Example: an int[] of {3, 7} writes length 2, then 3 and 7 as Int32s with no per-element
        // codes.
        final int[] refValues = (int[]) Array.unwrap(array);
        for(int i = 0; i < length; i++)
        {
          (writer).writeInt32(refValues[i]);
        }
        break;
      }
      case 14:
      {
        double[] refValues = (double[]) Array.unwrap(array);
        for(int i = 0; i < length; i++)
        {
          (writer).writeDouble(refValues[i]);
        }
        break;
      }
      default:
      {
        Enumerator enumerator = Array.asEnumerable(array).getEnumerator();
        while(enumerator.moveNext())
        {
          // Each element gets an Int16 code before its value, whether or not the element type is
          // known.
          value = enumerator.getCurrent();
          (this).writeValue(value, type, null, false);
        }
        break;
      }
    }
  }

  /**
   * Marker bytes: 2 opens a collection with its type record and items, 4 an array (which ends the
   * method), and 0 a Loadable with its type record and whatever load writes. 3 follows a
   * non-Loadable collection and 5 marks any other object. A non-Loadable collection therefore
   * writes 2, its type record, its items, a 0 terminator, then 3.
   */
  private void writeObject(Object o, int propertyValueTypes) {

    Type objType = null;
    boolean done = false;
    long handle = 0;
    Loadable loadable = null;
    ObjectSerializer.TypeRef ref = null;
    objType = o.getType();
    if((propertyValueTypes & ObjFlags.Underlying.Collection) != 0)
    {
      (writer).writeByte((short) 2);
      ref = new ObjectSerializer.TypeRef(objType, handle, propertyValueTypes);
      (this).writeTypeRef(ref);
      handle = ref.handle;
      done = true;
      (this).writeCollection(objType, o);
    }
    // The Array check runs after the collection branch, so a value flagged both Collection and
    // Array writes the collection and then the array.
    if((propertyValueTypes & ObjFlags.Underlying.Array) != 0)
    {
      (writer).writeByte((short) 4);
      (this).writeArray(objType, o);
      return;
    }
    loadable = (o instanceof Loadable) ? (Loadable) o : null;
    if(loadable != null)
    {
      (writer).writeByte((short) 0);
      // A collection already wrote its type record under marker 2, so the record is not repeated.
      if(! done)
      {
        ref = new ObjectSerializer.TypeRef(objType, handle, propertyValueTypes);
        (this).writeTypeRef(ref);
        handle = ref.handle;
      }
      // load gets this serializer as its property serializer, so anything it writes lands after
      // the type record.
      loadable.load(true, this);
    }
    else
      if((propertyValueTypes & ObjFlags.Underlying.Collection) != 0)
      {
        (writer).writeByte((short) 3);
      }
      else
      {
        (writer).writeByte((short) 5);
      }
    return;
  }

  /**
   * Null gives code 0 and no payload. A non-null declaredType decides the code instead of the runtime type.
   * Codes without a case write nothing after the optional Int16 code.
   */
  private void writeValue(Object value, Type declaredType, String propertyId, boolean dontWriteCode) {

    Type type = null;
    int valueType = 0;
    // Example: a boxed Int32 5 with no declaredType gives code 9, writing Int16 9 and then Int32
    // 5; with dontWriteCode the Int16 is skipped.
    valueType = ((value == null) ? (0) : (((declaredType != null) ? (Type.getTypeCode(type = declaredType)) : (Type.getTypeCode(type = value.getType())))));
    if(! dontWriteCode)
    {
      (writer).writeInt16((short) valueType);
    }
    switch(valueType)
    {
      case 1:
      {
        // An enum writes marker 0, its type record, then the value again under the underlying
        // type, always with its Int16 code.
        if(type.isEnum())
        {
          (writer).writeByte((short) 0);
          (this).writeType(type);
          (this).writeValue(value, com.belnevo.sfxnet.System.Enum.getUnderlyingType(type), propertyId, false);
        }
        else
          if(type.isValueType())
          {
            // Color and other value types both use marker 1. Point uses 4 with X and Y,
            // arrays use 3, and reference objects use 2 with a handle.
            if(value instanceof Color)
            {
              Color c = ((Color) value).copy();
              (writer).writeByte((short) 1);
              // tryApplyColorProperty adds its two 1 bytes and the color encoding after this
              // marker.
              final com.belnevo.desktop.internal.StyledElement.ColorProperty prop = new com.belnevo.desktop.internal.StyledElement.ColorProperty(propertyId, c);
              (this).tryApplyColorProperty(prop);
              (c).assign(prop.color);
            }
            else
              if(value instanceof Point)
              {
                Point p = ((Point) value).copy();
                (writer).writeByte((short) 4);
                (writer).writeInt32(p.getX());
                (writer).writeInt32(p.getY());
              }
              else
              {
                (writer).writeByte((short) 1);
                (this).writeObject(value, 0);
              }
          }
          else
            if(type.isArray())
            {
              (writer).writeByte((short) 3);
              (this).writeArray(type, value);
            }
            else
            {
              (writer).writeByte((short) 2);
              (this).getObjectProperty(propertyId, value, null, 0);
            }
        break;
      }
      case 3:
      {
        (writer).writeBoolean(com.belnevo.sfxnet.System.Boolean.unbox(value));
        break;
      }
      case 4:
      {
        (writer).writeChar(Char.unbox(value));
        break;
      }
      case 5:
      {
        (writer).writeSByte(SByte.unbox(value));
        break;
      }
      case 6:
      {
        (writer).writeByte(com.belnevo.sfxnet.System.Byte.unbox(value));
        break;
      }
      case 7:
      {
        (writer).writeInt16(Int16.unbox(value));
        break;
      }
      case 8:
      {
        (writer).writeUInt16(UInt16.unbox(value));
        break;
      }
      case 9:
      {
        (writer).writeInt32(Int32.unbox(value));
        break;
      }
      case 10:
      {
        (writer).writeUInt32(UInt32.unbox(value));
        break;
      }
      case 11:
      {
        (writer).writeInt64(Int64.unbox(value));
        break;
      }
      case 12:
      {
        (writer).writeUInt64(UInt64.unbox(value));
        break;
      }
      case 13:
      {
        (writer).writeSingle(Single.unbox(value));
        break;
      }
      case 14:
      {
        (writer).writeDouble(com.belnevo.sfxnet.System.Double.unbox(value));
        break;
      }
      case 15:
      {
        (writer).writeDecimal(Decimal.unbox(value));
        break;
      }
      // A null string never reaches this case, since null takes code 0.
      case 18:
      {
        (writer).writeString(com.belnevo.sfxnet.System.String.toJavaString(value));
        break;
      }
    }
  }

  @Override
  public Object copyFrom(Object where) {
    // writer, refTable and lastAssembly are shared, so both serializers append to the same stream
    // and hand out handles from the same table.
    super.copyFrom((ObjectSerializer) where);
    writer = ((ObjectSerializer) where).writer;
    refTable = ((ObjectSerializer) where).refTable;
    lastAssembly = ((ObjectSerializer) where).lastAssembly;
    return (this);
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WinForms_Base();
  }

  /**
   * Carries a type and flags into writeTypeRef and the assigned handle back out.
   */
  private static class TypeRef {

    public Type type = null;
    public long handle = 0;
    public int flags = 0;

    private TypeRef(Type type, long handle, int flags) {

      this.type = type;
      this.handle = handle;
      this.flags = flags;
      return;
    }
  }
}
