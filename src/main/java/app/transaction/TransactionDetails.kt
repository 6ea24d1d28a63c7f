package app.transaction

import app.model.Coin
import java.math.BigDecimal

/** A sent transaction (app.gateway.MultiActionFunction kinds 3 and 5): its id, the amount and the coin the fee is paid in. */
data class TransactionDetails(val id: String, val amount: BigDecimal, val coin: Coin)
