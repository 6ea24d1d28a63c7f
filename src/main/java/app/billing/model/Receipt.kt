package app.billing.model

/** A store purchase's receipt: the purchase token the backend's order is looked up by. */
class Receipt(val token: String)
