/*
 * ParameterizedType implemented as a value object over a given argument array, owner type and raw
 * type. equals and hashCode cover all three, so instances can serve as map keys. The argument
 * array is kept and returned as passed, so changing its elements changes the instance's equality
 * and hash.
 */
package com;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {
  private final Type[] typeArguments;
  
  private final Type ownerType;
  
  private final Type rawType;
  
  public ParameterizedTypeImpl(Type[] typeArguments, Type ownerType, Type rawType) {
    this.typeArguments = typeArguments;
    this.ownerType = ownerType;
    this.rawType = rawType;
  }
  
  public Type[] getActualTypeArguments() {
    return this.typeArguments;
  }
  
  public Type getOwnerType() {
    return this.ownerType;
  }
  
  public Type getRawType() {
    return this.rawType;
  }
  
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    // Requires exactly this class, so an instance never equals a ParameterizedType of another
    // class that describes the same type.
    if (other == null || getClass() != other.getClass())
      return false; 
    ParameterizedTypeImpl parameterizedTypeImpl = (ParameterizedTypeImpl)other;
    // Compares the arguments element by element; two null arrays count as equal.
    if (!Arrays.equals(this.typeArguments, parameterizedTypeImpl.typeArguments))
      return false; 
    if ((this.ownerType != null) ? !this.ownerType.equals(parameterizedTypeImpl.ownerType) : (parameterizedTypeImpl.ownerType != null))
      return false; 
    return (this.rawType != null) ? this.rawType.equals(parameterizedTypeImpl.rawType) : ((parameterizedTypeImpl.rawType == null));
  }
  
  public int hashCode() {
    // Combines the three parts with the multiplier 31, counting null as 0, in step with equals.
    int i = (this.typeArguments != null) ? Arrays.hashCode(this.typeArguments) : 0;
    i = 31 * i + ((this.ownerType != null) ? this.ownerType.hashCode() : 0);
    i = 31 * i + ((this.rawType != null) ? this.rawType.hashCode() : 0);
    return i;
  }
}
