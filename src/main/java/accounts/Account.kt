package accounts

/** An account of a wallet sync, known by the [key] its entries and details are stored under. */
data class Account(val key: String)
