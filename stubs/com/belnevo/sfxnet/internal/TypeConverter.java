// Stand-in for the maker's runtime (com.belnevo.sfxnet): converts text to a value of one type
// (numbers, booleans, chars, strings and enums), as the runtime's boxed value.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;

public class TypeConverter extends com.belnevo.sfxnet.System.Object {

  private final Type type;

  public TypeConverter(Type type) {
    this.type = type;
  }

  /** The value that the text of value (a boxed string) stands for, read under culture. */
  public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.System.Object context, CultureInfo culture,
      com.belnevo.sfxnet.System.Object value) {
    String text = com.belnevo.sfxnet.System.String.toJavaString(value);
    if (type.isEnum())
      return com.belnevo.sfxnet.System.Enum.parse(type, text, true);
    switch (Type.getTypeCode(type)) {
      case 3:
        com.belnevo.sfxnet.System.Boolean.ParseResult result = new com.belnevo.sfxnet.System.Boolean.ParseResult(text, false);
        if (!com.belnevo.sfxnet.System.Boolean.tryParse(result))
          throw new InvalidFormatException("String was not recognized as a valid Boolean: " + text);
        return com.belnevo.sfxnet.System.Boolean.box(result.result);
      case 4:
        if (text.length() != 1)
          throw new InvalidFormatException("String must be exactly one character long: " + text);
        return com.belnevo.sfxnet.System.Char.box(text.charAt(0));
      case 7:
        return com.belnevo.sfxnet.System.Int16.box(com.belnevo.sfxnet.System.Int16.parse(text, culture));
      case 9:
        return com.belnevo.sfxnet.System.Int32.box(com.belnevo.sfxnet.System.Int32.parse(text, culture));
      case 11:
        try {
          // Long.parseLong ignores the culture and hex prefixes, unlike .NET's Int64Converter,
          // which reads under the culture's number format and takes 0x, &h or # hex.
          return com.belnevo.sfxnet.System.Int64.box(Long.parseLong(text.trim()));
        } catch (NumberFormatException e) {
          throw new InvalidFormatException("Input string was not in a correct format: " + text);
        }
      case 13:
        return com.belnevo.sfxnet.System.Single.box(com.belnevo.sfxnet.System.Single.parse(text, culture));
      case 14:
        return com.belnevo.sfxnet.System.Double.box(com.belnevo.sfxnet.System.Double.parse(text, culture));
      case 18:
        return value;
      default:
        // Unlike .NET's base TypeConverter, which throws NotSupportedException here, this stub
        // throws InvalidFormatException.
        throw new InvalidFormatException("No conversion from text to " + type.getFullName());
    }
  }
}
