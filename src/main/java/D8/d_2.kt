package D8

/** Kotlin's lazy() under its short name (app.ltc.address.AddressBuilder): [e] makes the value of [initializer], computed on first read. */
object d_2 {
    @JvmStatic
    fun <T> e(initializer: () -> T): bo.q_2<T> = bo.q_2(initializer)
}
