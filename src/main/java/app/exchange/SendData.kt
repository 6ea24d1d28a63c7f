package app.exchange

/** A send's input (app.gateway.MultiActionFunction kind 5): the wallet the funds leave from. */
data class SendData(val walletId: String)
