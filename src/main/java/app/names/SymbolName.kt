package app.names

/** A declaration's name: a plain identifier, or a special name written in angle brackets ("<init>"). */
class SymbolName private constructor(private val name: String, val isSpecial: Boolean) {
    val identifier: String
        get() = if (isSpecial) throw IllegalStateException("not an identifier: $name") else name

    override fun equals(other: Any?): Boolean = other is SymbolName && other.name == name && other.isSpecial == isSpecial
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name

    companion object {
        fun of(name: String): SymbolName = if (name.startsWith("<")) SymbolName(name, true) else SymbolName(name, false)

        /** True for a non-empty name with none of the characters JVM names may not hold. */
        fun isValid(name: String): Boolean = name.isNotEmpty() && !name.startsWith("<") && name.none { it in ".;[]/<>:\\" }
    }
}
