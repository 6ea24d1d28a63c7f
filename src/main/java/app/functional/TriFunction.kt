package app.functional

/** A function of three values; navigation.ActionHandler combines its chip-building inputs through it. */
fun interface TriFunction<A, B, C, R> {
    fun combine(first: A, second: B, third: C): R
}
