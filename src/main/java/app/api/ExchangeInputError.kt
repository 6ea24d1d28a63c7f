package app.api

/** What is wrong with the amount typed on the swap screen: the keys of its problems (such as "not_enough_balance_error"). */
data class ExchangeInputError(val errors: List<String>)
