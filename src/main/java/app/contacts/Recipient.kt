package app.contacts

/** A saved contact one can send to: its name and address. */
data class Recipient(val name: String, val address: String)
