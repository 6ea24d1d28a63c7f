package bo

/** Kotlin's Lazy under its short name (app.ltc.address.AddressBuilder's cached address texts): [initializer]'s value, computed once. */
class q_2<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
