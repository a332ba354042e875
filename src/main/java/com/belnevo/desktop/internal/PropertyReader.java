/*
 * Reads persisted settings from a tree of named nodes into typed property holders and whole object
 * graphs; subclasses supply the node access through the abstract methods. Navigation is
 * stack-based: isPropertyEnabled enters a child node and pushes the saved position on objectStack,
 * and resetState pops it and hands it to storeValue, so each successful enter must be paired with
 * one reset. resolveObject is the central path. It handles back-references into resultList, falls
 * back when a named node is missing, resolves a type from the node's type and assembly attributes,
 * fills collections or arrays, and then lets a Loadable target read its own properties through
 * this same reader. Every object it finishes is appended to resultList, which later reference
 * reads index into.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FontStyleFlags;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.InvalidFormatException;
import com.belnevo.sfxnet.internal.PropertyMember;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.TypeNameMapper;
import com.belnevo.sfxnet.internal.ValueDefaults;
import com.belnevo.sfxnet.internal.ValueOverflowException;
import com.belnevo.sfxnet.internal.e;

public abstract class PropertyReader extends ReflectionHelper implements StyledElement, e
{
  /**
   * Assembly used to look up type names; resolveObject swaps it while a node names its own
   * assembly and restores it from assemblyStack afterwards.
   */
  private Assembly currentAssembly = null;
  /**
   * Assembly passed to every createInstance call; unlike currentAssembly it never changes after
   * construction.
   */
  private Assembly baseAssembly = null;
  /**
   * Namespace plus a trailing dot, prepended to short type names that callers pass to
   * resolveObject.
   */
  private String namespacePrefix = null;
  private Stack assemblyStack = null;
  /**
   * Created lazily the first time a missing named node forces a Loadable target back to its
   * defaults; flushAll forwards to it.
   */
  private ResetVisitor loadState = null;
  /**
   * Accumulated name prefix while a PrefixName object loads; null when no prefix is active.
   */
  private String prefix = null;
  /**
   * Saved node positions pushed by isPropertyEnabled and popped by resetState.
   */
  private Stack objectStack = null;
  /**
   * Every object resolveObject finishes, in completion order, so a Reference read can return an
   * earlier object by its position.
   */
  private ArrayList resultList = null;
  private int flags = 0;
  private int options = 0;
  private int state = 0;
  private CultureInfo culture = null;
  private FormatProvider context = null;

  protected PropertyReader()
  {
    this(null, null);
  }

  /**
   * When a type is given, its namespace and assembly become the defaults for type lookup; without
   * one, the namespace prefix, both assemblies and the assembly stack stay null. Flags always
   * start at 3.
   */
  protected PropertyReader(Type type, CultureInfo cultureInfo)
  {
    // A null culture falls back to the current culture, so every parse below has a culture.
    setCulture((cultureInfo != null) ? cultureInfo : CultureInfo.getCurrentCulture());
    if (type != null)
    {
      this.namespacePrefix = type.getNamespace();
      this.namespacePrefix = this.namespacePrefix + ".";
      this.currentAssembly = type.getAssembly();
      this.baseAssembly = this.currentAssembly;
      this.assemblyStack = new Stack();
    }
    setFlags(3);
    this.objectStack = new Stack();
    this.resultList = new ArrayList();
  }

  // Bit 1 keeps the current values when a property is missing instead of restoring defaults.
  public int getFlags()
  {
    return this.flags;
  }

  public void setFlags(int flags)
  {
    this.flags = flags;
  }

  public int getLineSpacing()
  {
    return this.options;
  }

  public void setLineSpacing(int options)
  {
    this.options = options;
  }

  public int getPadding()
  {
    return this.state;
  }

  public void setPadding(int state)
  {
    this.state = state;
  }

  public CultureInfo getCulture()
  {
    return this.culture;
  }

  public void setCulture(CultureInfo culture)
  {
    this.culture = culture;
  }

  public FormatProvider getFormat()
  {
    return this.context;
  }

  public void setFormat(FormatProvider context)
  {
    this.context = context;
  }

  protected abstract Enumerable getItems();

  protected String getPrefix()
  {
    return this.prefix;
  }

  /**
   * Ignores its arguments and always succeeds; its only effect is emptying resultList, so
   * reference indices of the next read count from zero again.
   */
  public boolean isPropertySet(com.belnevo.sfxnet.System.Object object, String name, int mode)
  {
    this.resultList.Clear();
    return true;
  }

  /**
   * Walks objectStack without popping it, handing each non-null saved position to applyObject; the
   * stack is left unchanged.
   */
  public void processStack()
  {
    Enumerator enumerator = this.objectStack.getEnumerator();
    while (enumerator.moveNext())
    {
      com.belnevo.sfxnet.System.Object current = enumerator.getCurrent();
      if (current != null)
        applyObject(current);
    }
  }

  /**
   * Runs processStack first, then lets the reset visitor flush only if a missing node ever created
   * one.
   */
  public void flushAll()
  {
    processStack();
    if (this.loadState != null)
      this.loadState.flushAll();
  }

  protected abstract String getPropertyValue(String name);

  protected abstract com.belnevo.sfxnet.System.Object convertObject(com.belnevo.sfxnet.System.Object node);

  protected abstract void storeValue(com.belnevo.sfxnet.System.Object node);

  protected abstract String getItemName(com.belnevo.sfxnet.System.Object node);

  protected abstract com.belnevo.sfxnet.System.Object findProperty(String name);

  protected abstract void applyObject(com.belnevo.sfxnet.System.Object node);

  protected abstract String getRawValue(String name);

  /**
   * Each tryApply method follows one pattern: a missing value returns false and, unless old values
   * are kept, resets the holder to its default; a present value is parsed with the reader's
   * culture and returns true.
   */
  public boolean tryApplyBoolProperty(StyledElement.BoolProperty property)
  {
    String str = getPropertyValue(property.propertyName);
    if (str == null)
    {
      if ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0)
        property.value = property.defaultValue;
      return false;
    }
    // The parse result is seeded with the holder's current value, and its result is written back
    // whether or not tryParse reports success.
    com.belnevo.sfxnet.System.Boolean.ParseResult parseResult = new com.belnevo.sfxnet.System.Boolean.ParseResult(str, property.value);
    com.belnevo.sfxnet.System.Boolean.tryParse(parseResult);
    property.value = parseResult.result;
    return true;
  }

  public boolean tryApplyIntProperty(StyledElement.IntProperty property)
  {
    String str = getPropertyValue(property.propertyName);
    if (str == null)
    {
      if ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0)
        property.value = property.defaultValue;
      return false;
    }
    // Parsing uses the reader's culture, so number formats follow that culture's separators.
    property.value = Int32.parse(str, getCulture());
    return true;
  }

  public boolean tryApplyShortProperty(StyledElement.ShortProperty property)
  {
    String str = getPropertyValue(property.propertyName);
    if (str == null)
    {
      if ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0)
        property.value = property.defaultValue;
      return false;
    }
    property.value = Int16.parse(str, getCulture());
    return true;
  }

  public boolean tryApplyDoubleProperty(StyledElement.DoubleProperty property)
  {
    String str = getPropertyValue(property.propertyName);
    if (str == null)
    {
      if ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0)
        property.value = property.defaultValue;
      return false;
    }
    property.value = com.belnevo.sfxnet.System.Double.parse(str, getCulture());
    return true;
  }

  public boolean tryApplyFloatProperty(StyledElement.FloatProperty property)
  {
    String str = getPropertyValue(property.propertyName);
    if (str == null)
    {
      if ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0)
        property.value = property.defaultValue;
      return false;
    }
    property.value = Single.parse(str, getCulture());
    return true;
  }

  public boolean tryApplyStringProperty(StyledElement.StringProperty property)
  {
    String str = getPropertyValue(property.propertyName);
    if (str == null)
    {
      // Strings have no default field, so a missing string resets to null.
      if ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0)
        property.value = null;
      return false;
    }
    property.value = str;
    return true;
  }

  public boolean tryApplyColorProperty(StyledElement.ColorProperty property)
  {
    String str = getPropertyValue(property.propertyName);
    if (str == null)
    {
      if ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0)
        property.color.assign(Color.Empty);
      return false;
    }
    // The holder's color object is updated in place through assign instead of being replaced.
    property.color.assign(ReflectionHelper.parseColor(str));
    return true;
  }

  public boolean tryApplyObjectProperty(StyledElement.ObjectProperty property)
  {
    String str = getPropertyValue(property.propertyName);
    if (str == null)
    {
      if ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0)
        property.value.assign(ValueDefaults.EMPTY);
      return false;
    }
    // The value text is parsed with parsePoint and assigned into the existing holder object.
    property.value.assign(ReflectionHelper.parsePoint(str));
    return true;
  }

  /**
   * Reads the file path as a string; the previous image is disposed and replaced only when a path
   * is present, so a missing path leaves the current image untouched even when old values are not
   * kept.
   */
  public boolean tryApplyImageProperty(StyledElement.ImageProperty property)
  {
    StyledElement.StringProperty pathProperty = new StyledElement.StringProperty(property.propertyName, null);
    boolean found = tryApplyStringProperty(pathProperty);
    String path = pathProperty.value;
    if (found)
    {
      if (property.image != null)
        property.image.dispose();
      property.image = Image.fromFile(path);
    }
    return found;
  }

  /**
   * Enters the font node, reads Name, Size, Bold, Italic, Underline and Strikeout relative to it,
   * then pops back with resetState. Current font values are the fallbacks, with SansSerif and size
   * 8 when there is no font. The holder's propertyName field is reused to carry the family name,
   * so after the call it holds the font name, not the node name.
   */
  public boolean tryApplyFontProperty(StyledElement.FontProperty property)
  {
    // A missing or unconvertible node returns false before anything is pushed, so no resetState is
    // owed.
    if (!isPropertyEnabled(property.propertyName))
      return false;
    boolean strikeout = false;
    boolean underline = false;
    boolean italic = false;
    boolean bold = false;
    float size = 8.0F;
    if (property.font != null)
    {
      property.propertyName = property.font.getName();
      bold = property.font.isBold();
      italic = property.font.isItalic();
      underline = property.font.isUnderline();
      strikeout = property.font.isStrikeout();
      size = property.font.getSize();
    }
    else
    {
      property.propertyName = "SansSerif";
    }
    StyledElement.StringProperty nameProperty = new StyledElement.StringProperty("Name", property.propertyName);
    tryApplyStringProperty(nameProperty);
    property.propertyName = nameProperty.value;
    // A missing Name with old values not kept resets the string to null, so the family falls back
    // to SansSerif.
    if (property.propertyName == null)
      property.propertyName = "SansSerif";
    StyledElement.FloatProperty sizeProperty = new StyledElement.FloatProperty("Size", size, 8.0F);
    tryApplyFloatProperty(sizeProperty);
    float fontSize = sizeProperty.value;
    StyledElement.BoolProperty boldProperty = new StyledElement.BoolProperty("Bold", bold, false);
    tryApplyBoolProperty(boldProperty);
    boolean isBold = boldProperty.value;
    StyledElement.BoolProperty italicProperty = new StyledElement.BoolProperty("Italic", italic, false);
    tryApplyBoolProperty(italicProperty);
    boolean isItalic = italicProperty.value;
    StyledElement.BoolProperty underlineProperty = new StyledElement.BoolProperty("Underline", underline, false);
    tryApplyBoolProperty(underlineProperty);
    boolean isUnderline = underlineProperty.value;
    StyledElement.BoolProperty strikeoutProperty = new StyledElement.BoolProperty("Strikeout", strikeout, false);
    tryApplyBoolProperty(strikeoutProperty);
    boolean isStrikeout = strikeoutProperty.value;
    // Style is the OR of the set flags; for example Bold and Italic both true give Bold | Italic,
    // and all false give 0.
    int style = 0;
    if (isBold)
      style |= FontStyleFlags.Values.Bold;
    if (isItalic)
      style |= FontStyleFlags.Values.Italic;
    if (isUnderline)
      style |= FontStyleFlags.Values.Underline;
    if (isStrikeout)
      style |= FontStyleFlags.Values.Strikeout;
    property.font = new Font(property.propertyName, fontSize, style, 3);
    // Pops the position pushed by isPropertyEnabled at the start of this method.
    resetState();
    return true;
  }

  /**
   * Returns the value instead of filling a holder; the enum type is taken from currentValue, so
   * currentValue must be non-null whenever the node has a value.
   */
  public com.belnevo.sfxnet.System.Enum getEnumProperty(String name, com.belnevo.sfxnet.System.Enum currentValue,
      com.belnevo.sfxnet.System.Enum defaultValue)
  {
    String str = getPropertyValue(name);
    if (str == null)
    {
      if ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0)
        return defaultValue;
      return currentValue;
    }
    return (com.belnevo.sfxnet.System.Enum)com.belnevo.sfxnet.System.Enum.parse(currentValue.getType(), str, true);
  }

  public com.belnevo.sfxnet.System.Object getObjectProperty(String name, com.belnevo.sfxnet.System.Object target, String typeName, int mode)
  {
    return resolveObject(name, target, typeName, mode);
  }

  public boolean isPropertyDefined(String name)
  {
    return getPropertyValue(name) != null;
  }

  /**
   * On success the saved position stays on objectStack until the caller runs resetState; on
   * failure nothing is pushed.
   */
  public boolean isPropertyEnabled(String name)
  {
    com.belnevo.sfxnet.System.Object node = findProperty(name);
    if (node == null)
      return false;
    com.belnevo.sfxnet.System.Object saved = convertObject(node);
    if (saved != null)
    {
      this.objectStack.push(saved);
      return true;
    }
    return false;
  }

  /**
   * Restores the node position saved by the latest successful isPropertyEnabled.
   */
  public void resetState()
  {
    storeValue(this.objectStack.pop());
  }

  /**
   * Fills target from its child nodes named ITEM (compared case-insensitively); other children are
   * skipped. Each item is entered with convertObject and left with storeValue. Only the External
   * bit of mode passes on to the items.
   */
  private com.belnevo.sfxnet.System.Object readItems(com.belnevo.sfxnet.System.Object target, Type type, int mode)
  {
    ArrayBuffer indexedItems = (target instanceof ArrayBuffer) ? (ArrayBuffer)target : null;
    int childMode = (mode & ObjFlags.Underlying.External) != 0 ? ObjFlags.Underlying.External : 0;
    if (indexedItems != null)
    {
      ArrayBuffer.IndexInfo indexInfo = new ArrayBuffer.IndexInfo(null);
      // The count comes from the return value and the index names from the filled info; the
      // indices array is reused for every item.
      int indexCount = indexedItems.getIndexInfo(indexInfo);
      String[] indexNames = indexInfo.names;
      int[] indices = new int[indexCount];
      Enumerator enumerator = getItems().getEnumerator();
      while (enumerator.moveNext())
      {
        com.belnevo.sfxnet.System.Object item = enumerator.getCurrent();
        if (com.belnevo.sfxnet.System.String.compare(getItemName(item), "ITEM", true, getCulture()) != 0)
          continue;
        com.belnevo.sfxnet.System.Object saved = convertObject(item);
        int found = 0;
        // Index names are read in order and reading stops at the first missing one; with names row
        // and col, an item giving only row yields found 1, not 2, and is skipped.
        for (String indexName : indexNames)
        {
          String value = getRawValue(indexName);
          if (value == null)
            break;
          indices[found++] = Int32.parse(value, getCulture());
        }
        // Only items that specify every index are read.
        if (found == indexCount)
          resolveObject(null, indexedItems.getItem(indices), null, childMode);
        storeValue(saved);
      }
    }
    else
    {
      // With no type from the caller, the target's runtime type decides whether an Item property
      // exists.
      if (type == null)
        type = target.getType();
      Type itemType;
      // Unless the ItemType flag is set, the element type comes from the Item property; a type
      // without one returns the target unchanged and uncleared.
      if ((mode & ObjFlags.Underlying.ItemType) == 0)
      {
        PropertyMember itemProperty = type.getProperty("Item");
        if (itemProperty == null)
          return target;
        itemType = itemProperty.getPropertyType();
      }
      else
      {
        itemType = null;
      }
      // The collection is emptied first, so after the read it holds exactly the items that
      // produced a non-null value.
      ReflectionHelper.clearCollection(target);
      Enumerator enumerator = getItems().getEnumerator();
      while (enumerator.moveNext())
      {
        com.belnevo.sfxnet.System.Object item = enumerator.getCurrent();
        if (com.belnevo.sfxnet.System.String.compare(getItemName(item), "ITEM", true, getCulture()) != 0)
          continue;
        com.belnevo.sfxnet.System.Object saved = convertObject(item);
        com.belnevo.sfxnet.System.Object instance = null;
        com.belnevo.sfxnet.System.Object value;
        if ((itemType != null) && (ReflectionHelper.isSimpleType(itemType)))
        {
          TypeConverter converter = TypeDescriptor.getConverter(itemType);
          // A null name reads the text of the current item node itself, which the type's converter
          // turns into the element value.
          String text = getPropertyValue(null);
          value = converter.convertFrom(null, getCulture(), com.belnevo.sfxnet.System.String.box(text));
        }
        else
        {
          // With no known element type the instance stays null and resolveObject must create the
          // item from the node's type attribute.
          if (itemType != null)
            instance = ReflectionHelper.createInstance(itemType, getFormat(), this.baseAssembly);
          value = resolveObject(null, instance, null, childMode);
        }
        if (value != null)
          ReflectionHelper.addToCollection(target, value);
        storeValue(saved);
      }
    }
    return target;
  }

  /**
   * Rebuilds array contents from every child node, not only ITEM nodes, using each node's index
   * attribute. Values are collected first and written afterwards, so the array is grown at most
   * once. The caller must use the returned object, which may be a new, larger array.
   */
  private com.belnevo.sfxnet.System.Object readArrayItems(com.belnevo.sfxnet.System.Object target)
  {
    int maxIndex = -1;
    Array array = (target instanceof Array) ? (Array)target : null;
    if (array == null)
      return target;
    Type elementType = array.getType().getElementType();
    ArrayList values = new ArrayList();
    ArrayList indices = new ArrayList();
    Enumerator enumerator = getItems().getEnumerator();
    while (enumerator.moveNext())
    {
      com.belnevo.sfxnet.System.Object saved = convertObject(enumerator.getCurrent());
      int index;
      try
      {
        // An index that is not a number or overflows an int is treated as 0, so such items land in
        // slot 0.
        index = Int32.parse(getRawValue("index"), getCulture());
      }
      catch (InvalidFormatException formatError)
      {
        index = 0;
      }
      catch (ValueOverflowException overflowError)
      {
        index = 0;
      }
      if (index > maxIndex)
        maxIndex = index;
      indices.add(Int32.box(index));
      com.belnevo.sfxnet.System.Object existing = null;
      com.belnevo.sfxnet.System.Object value;
      if (ReflectionHelper.isSimpleType(elementType))
      {
        TypeConverter converter = TypeDescriptor.getConverter(elementType);
        String text = getPropertyValue(null);
        value = converter.convertFrom(null, getCulture(), com.belnevo.sfxnet.System.String.box(text));
      }
      else
      {
        // Complex elements reuse the existing element at that slot when there is one, and
        // otherwise a new instance of the element type.
        if (index < array.getLength())
          existing = array.getValue(index);
        if (existing == null)
          existing = ReflectionHelper.createInstance(elementType, getFormat(), this.baseAssembly);
        value = resolveObject(null, existing, null, ObjFlags.Underlying.NoName);
      }
      values.add(value);
      storeValue(saved);
    }
    // Grow the array when an item index lies beyond its end.
    if (maxIndex >= array.getLength())
    {
      // For example, an array of length 2 with items at indices 0 and 4 gives maxIndex 4, so a
      // length-5 array is made with the two old elements copied in.
      Array enlarged = Array.createInstance(elementType, maxIndex + 1);
      array.copyTo(enlarged, 0);
      array = enlarged;
      target = array;
    }
    int position = 0;
    enumerator = values.getEnumerator();
    // Values are written in node order, so with duplicate indices the later item wins.
    while (enumerator.moveNext())
    {
      array.setValue(enumerator.getCurrent(), Int32.unbox(indices.getItemObject(position)));
      position++;
    }
    return target;
  }

  /**
   * Returns the object read for one node, or target when nothing could be read. Every path except
   * a Reference read appends the result to resultList. Children loaded inside the Loadable call
   * are appended before their parent, which is appended last.
   */
  private com.belnevo.sfxnet.System.Object resolveObject(String name, com.belnevo.sfxnet.System.Object target, String typeName, int mode)
  {
    boolean propertyPushed = false;
    boolean assemblyPushed = false;
    // Reference to an object that was already read, by its position in the result list.
    if ((mode & ObjFlags.Underlying.Reference) != 0)
    {
      String text = getPropertyValue(name);
      Int32.ParseResult parseResult = new Int32.ParseResult(text, 0);
      boolean parsed = Int32.tryParse(parseResult);
      int index = parseResult.result;
      // Reference reads do not append to resultList; a non-numeric value returns target unchanged.
      if (parsed && index < this.resultList.getCount())
        return this.resultList.getItemObject(index);
      return target;
    }
    // Named lookup is skipped for PrefixName and NoName reads, which read from the current node.
    if ((mode & (ObjFlags.Underlying.PrefixName | ObjFlags.Underlying.NoName)) == 0)
    {
      if ((name != null) && (!isPropertyEnabled(name)))
      {
        // A missing named node makes a Loadable target reload through the reset visitor, unless
        // old values are kept; the target is still recorded and returned.
        if ((target != null) && ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0))
        {
          Loadable loadable = (target instanceof Loadable) ? (Loadable)target : null;
          if (loadable != null)
          {
            if (this.loadState == null)
              this.loadState = new ResetVisitor(0);
            loadable.load(false, this.loadState);
          }
        }
        this.resultList.add(target);
        return target;
      }
      // isPropertyEnabled has pushed a position only when a name was given, so only then is a
      // resetState owed at the end.
      propertyPushed = name != null;
    }
    String fullTypeName;
    if (typeName == null)
    {
      // The type and assembly attributes are read from the current node, which is the named child
      // when one was entered above.
      fullTypeName = TypeNameMapper.map(getRawValue("type"));
      String assemblyName = getRawValue("assembly");
      if ((fullTypeName != null) && (assemblyName != null))
      {
        this.assemblyStack.push(this.currentAssembly);
        this.currentAssembly = ReflectionHelper.loadAssembly(assemblyName);
        assemblyPushed = true;
        // When the node names the target's own type, the target is dropped so a fresh instance is
        // created from the named assembly.
        if ((target != null) && com.belnevo.sfxnet.System.String.areEqual(target.getType().getFullName(), fullTypeName))
          target = null;
      }
    }
    else
    {
      fullTypeName = com.belnevo.sfxnet.System.String.concat(this.namespacePrefix, typeName);
    }
    load:
    {
      Type type;
      // Keeping old values with an existing target reuses it as is; otherwise a new instance of
      // the resolved type replaces any given target.
      if ((target != null) && ((getFlags() & PersFlags.Underlying.KeepOldValues) != 0))
      {
        type = null;
      }
      else
      {
        // Each break skips filling and loading but still runs the cleanup below, so pushes are
        // always undone.
        if ((fullTypeName == null) && (target == null))
          break load;
        type = ReflectionHelper.findType(this.currentAssembly, fullTypeName);
        if (type == null)
          break load;
        target = ReflectionHelper.createInstance(type, getFormat(), this.baseAssembly);
        if (target == null)
          break load;
      }
      // Collection takes precedence if both Collection and Array are set; both readers may return
      // a different object than they received.
      if ((mode & ObjFlags.Underlying.Collection) != 0)
        target = readItems(target, type, mode);
      else if ((mode & ObjFlags.Underlying.Array) != 0)
        target = readArrayItems(target);
      Loadable loadable = (target instanceof Loadable) ? (Loadable)target : null;
      if (loadable != null)
      {
        String savedPrefix;
        // For example, prefix Main and name Grid give MainGrid while the object loads, and Main is
        // restored afterwards.
        if ((mode & ObjFlags.Underlying.PrefixName) != 0)
        {
          savedPrefix = this.prefix;
          if (savedPrefix != null)
            this.prefix = this.prefix + name;
          else
            this.prefix = name;
        }
        else
        {
          savedPrefix = null;
        }
        loadable.load(false, this);
        if ((mode & ObjFlags.Underlying.PrefixName) != 0)
          this.prefix = savedPrefix;
      }
    }
    // The node is popped before the assembly is restored, undoing the pushes in reverse order.
    if (propertyPushed)
      resetState();
    if (assemblyPushed)
      this.currentAssembly = (Assembly)this.assemblyStack.pop();
    this.resultList.add(target);
    return target;
  }

  /**
   * Field assignment shares the stacks, result list and reset visitor with the source reader
   * rather than duplicating them, so both readers change the same navigation state afterwards.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
  {
    super.copyFrom((PropertyReader)object);
    this.currentAssembly = ((PropertyReader)object).currentAssembly;
    this.baseAssembly = ((PropertyReader)object).baseAssembly;
    this.namespacePrefix = ((PropertyReader)object).namespacePrefix;
    this.assemblyStack = ((PropertyReader)object).assemblyStack;
    this.loadState = ((PropertyReader)object).loadState;
    this.prefix = ((PropertyReader)object).prefix;
    this.objectStack = ((PropertyReader)object).objectStack;
    this.resultList = ((PropertyReader)object).resultList;
    this.flags = ((PropertyReader)object).flags;
    this.options = ((PropertyReader)object).options;
    this.state = ((PropertyReader)object).state;
    this.culture = ((PropertyReader)object).culture;
    this.context = ((PropertyReader)object).context;
    return this;
  }

  /**
   * Builds a new assembly object each time it is called instead of caching one.
   */
  public static Assembly GetAssembly()
  {
    return new BelneVo_WinForms_Base();
  }
}
