package app.result

/** The wallet's balance does not cover a swap's amount and its network fee. */
class InsufficientFundsError : Exception("not enough balance for the swap and its fee")
