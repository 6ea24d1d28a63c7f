/*
 * Represents a raw class applied to type arguments, with an optional owner type. When an owner is
 * set, the name is the owner's typeToString, then "$" and the raw class's simple name, then the
 * arguments in angle brackets.
 */
package reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ParameterizedTypeImpl(
  private val rawType: Class<*>,
  private val ownerType: Type?,
  typeArguments: ArrayList<Type>
) : ParameterizedType, Type {
  /**
   * The constructor copies the list into an array, so later changes to the caller's ArrayList do
   * not reach this type.
   */
  private val typeArguments: Array<Type> = typeArguments.toTypedArray()

  override fun getActualTypeArguments(): Array<Type> {
    return typeArguments
  }

  override fun getOwnerType(): Type? {
    return ownerType
  }

  override fun getRawType(): Type {
    return rawType
  }

  override fun getTypeName(): String {
    return buildString {
      if (ownerType != null) {
        append(ownerType.typeToString()).append("$").append(rawType.simpleName)
      } else {
        append(rawType.typeToString())
      }
      // With no arguments the name has no "<>" at all, only the class part.
      if (typeArguments.isNotEmpty()) {
        typeArguments.joinTo(
            this,
            prefix = "<",
            postfix = ">",
            separator = ", ",
            transform = Type::typeToString
        )
      }
    }
  }

  /**
   * Arguments are compared element by element against any ParameterizedType, so another
   * implementation with the same raw, owner and arguments counts as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other is ParameterizedType) {
      return rawType == other.rawType &&
          ownerType == other.ownerType &&
          typeArguments.contentEquals(other.actualTypeArguments)
    }
    return false
  }

  /**
   * The three parts are combined with xor, so objects that are equal here always get the same
   * hash. A null owner adds 0.
   */
  override fun hashCode(): Int {
    return rawType.hashCode() xor
        (ownerType?.hashCode() ?: 0) xor
        typeArguments.contentHashCode()
  }

  override fun toString(): String {
    return typeName
  }
}
