/*
 * Represents a wildcard with at most one upper and one lower bound. A null upper bound reads back
 * as Object, and a null lower bound reads back as an empty array.
 */
package reflect

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal class WildcardTypeImpl(
    private val upperBound: Type?,
    private val lowerBound: Type?
) : WildcardType, Type {

  override fun getLowerBounds(): Array<Type> {
    return lowerBound?.let { arrayOf(it) } ?: emptyArray()
  }

  override fun getTypeName(): String {
    // A lower bound takes priority: (Number, Integer) is named "? super Integer". An upper bound
    // that is null or Object gives "?".
    return when {
      lowerBound != null -> "? super ${lowerBound.typeToString()}"
      upperBound == null || upperBound == Any::class.java -> "?"
      else -> "? extends ${upperBound.typeToString()}"
    }
  }

  override fun getUpperBounds(): Array<Type> {
    return arrayOf(upperBound ?: Any::class.java)
  }

  /**
   * Equality uses the normalised arrays, so WildcardTypeImpl(null, null) equals one built with
   * Object as its upper bound.
   */
  override fun equals(other: Any?): Boolean {
    if (other is WildcardType) {
      return upperBounds.contentEquals(other.upperBounds) &&
          lowerBounds.contentEquals(other.lowerBounds)
    }
    return false
  }

  override fun hashCode(): Int {
    return upperBounds.contentHashCode() xor lowerBounds.contentHashCode()
  }

  override fun toString(): String {
    return typeName
  }

  companion object {
    /**
     * A single shared instance for the plain "?" wildcard.
     */
    val unbounded = WildcardTypeImpl(null, null)
  }
}
