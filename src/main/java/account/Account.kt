package account

/** An account of the user's, known by its [id] (app.wallet.mapping.TransactionMapper mode 0 looks one up in a list). */
class Account(val id: String)
