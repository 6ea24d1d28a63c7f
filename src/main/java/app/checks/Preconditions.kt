package app.checks

/** Argument checks. */
object Preconditions {
    /** Throws NullPointerException naming [name] when [value] is null. */
    @JvmStatic
    fun verifyNotNullName(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }
}
