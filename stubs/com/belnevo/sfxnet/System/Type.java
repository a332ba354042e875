// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Type over java.lang.Class
// and java.lang.reflect.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.MethodInfo;
import com.belnevo.sfxnet.internal.PropertyMember;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;

public class Type extends Object {

  private final Class<?> cls;

  private Type(Class<?> cls) {
    this.cls = cls;
  }

  private static final java.util.Map<Class<?>, Type> TYPES = new java.util.concurrent.ConcurrentHashMap<>();

  /** The one Type of a class, so that types compare with ==. */
  public static Type typeOf(Class<?> cls) {
    return cls == null ? null : TYPES.computeIfAbsent(cls, Type::new);
  }

  public Class<?> getJavaClass() {
    return cls;
  }

  public java.lang.String getFullName() {
    return cls.getName();
  }

  public java.lang.String getNamespace() {
    return cls.getPackageName();
  }

  /**
   * The assembly that the class's own static GetAssembly() (or an enclosing class's) names, else
   * one named after its package; either keeps the class loader that holds the class.
   */
  public Assembly getAssembly() {
    Assembly assembly = null;
    for (Class<?> c = cls; c != null && assembly == null; c = c.getEnclosingClass()) {
      try {
        Method m = c.getDeclaredMethod("GetAssembly");
        if (java.lang.reflect.Modifier.isStatic(m.getModifiers()))
          assembly = (Assembly) m.invoke(null);
      } catch (NoSuchMethodException e) {
        // look in the enclosing class
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    if (assembly == null) {
      assembly = new Assembly();
      assembly.je = cls.getPackageName();
    }
    assembly.classLoader = cls.getClassLoader();
    return assembly;
  }

  public boolean isArray() {
    return cls.isArray();
  }

  public boolean hasElementType() {
    return cls.isArray();
  }

  public Type getElementType() {
    return typeOf(cls.getComponentType());
  }

  public boolean isEnum() {
    return Enum.class.isAssignableFrom(cls);
  }

  public boolean isValueType() {
    return cls.isPrimitive() || Copyable.class.isAssignableFrom(cls) || getTypeCode(this) > 2 && getTypeCode(this) != 18;
  }

  /** The indexed or plain property of that name: a public getter "get" + name. */
  public PropertyMember getProperty(java.lang.String name) {
    for (Method m : cls.getMethods())
      if (m.getName().equals("get" + name))
        return new PropertyMember(resolve(m));
    return null;
  }

  /** The public method name, or "get" + name, whose parameters are of the given types. */
  public MethodInfo getMethod(java.lang.String name, Type[] parameterTypes) {
    for (Method m : cls.getMethods()) {
      if (!m.getName().equals(name) && !m.getName().equals("get" + name))
        continue;
      Class<?>[] params = m.getParameterTypes();
      if (params.length != parameterTypes.length)
        continue;
      boolean match = true;
      for (int i = 0; i < params.length; i++)
        match &= getTypeCode(typeOf(params[i])) == getTypeCode(parameterTypes[i])
            && (getTypeCode(parameterTypes[i]) != 1 || params[i] == parameterTypes[i].cls);
      if (match)
        return new MethodInfo(resolve(m));
    }
    return null;
  }

  /** The return type of m, with a type variable resolved against this class's generic bases. */
  private Type resolve(Method m) {
    java.lang.reflect.Type t = m.getGenericReturnType();
    if (t instanceof TypeVariable) {
      for (Class<?> c = cls; c != null && c != m.getDeclaringClass(); c = c.getSuperclass()) {
        java.lang.reflect.Type sup = c.getGenericSuperclass();
        if (!(sup instanceof ParameterizedType))
          continue;
        ParameterizedType p = (ParameterizedType) sup;
        TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
        for (int i = 0; i < vars.length; i++)
          if (vars[i].getName().equals(((TypeVariable<?>) t).getName()) && p.getActualTypeArguments()[i] instanceof Class)
            return typeOf((Class<?>) p.getActualTypeArguments()[i]);
      }
    }
    return typeOf(m.getReturnType());
  }

  /** .NET's TypeCode: Empty 0, Object 1, Boolean 3 ... Double 14, Decimal 15, DateTime 16, String 18. */
  public static int getTypeCode(Type type) {
    if (type == null)
      return 0;
    Class<?> c = type.cls;
    if (c == boolean.class || c == Boolean.class) return 3;
    if (c == char.class || c == Char.class) return 4;
    if (c == byte.class || c == SByte.class) return 5;
    if (c == Byte.class) return 6;
    if (c == short.class || c == Int16.class) return 7;
    if (c == UInt16.class) return 8;
    if (c == int.class || c == Int32.class) return 9;
    if (c == UInt32.class) return 10;
    if (c == long.class || c == Int64.class) return 11;
    if (c == UInt64.class) return 12;
    if (c == float.class || c == Single.class) return 13;
    if (c == double.class || c == Double.class) return 14;
    if (c == Decimal.class) return 15;
    if (c == DateTime.class) return 16;
    if (c == java.lang.String.class || c == String.class) return 18;
    return 1;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof Type && ((Type) obj).cls == cls;
  }

  @Override
  protected int computeHashCode() {
    return cls.hashCode();
  }

  @Override
  public java.lang.String toStringValue() {
    return getFullName();
  }
}
