/*
 * Represents a generic array type such as List<String>[]. Its name is the element's typeToString
 * followed by "[]". It equals any GenericArrayType whose component type is equal, and its hash is
 * the element's hash.
 */
package reflect

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

internal class GenericArrayTypeImpl(
  private val elementType: Type
) : GenericArrayType, Type {
  override fun getGenericComponentType(): Type {
    return elementType
  }

  override fun getTypeName(): String {
    return "${elementType.typeToString()}[]"
  }

  override fun equals(other: Any?): Boolean {
    if (other is GenericArrayType) {
      return elementType == other.genericComponentType
    }
    return false
  }

  override fun hashCode(): Int {
    return elementType.hashCode()
  }

  override fun toString(): String {
    return typeName
  }
}
