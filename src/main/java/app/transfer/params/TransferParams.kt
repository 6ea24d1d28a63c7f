package app.transfer.params

import app.wallet10.Wallet
import java.math.BigDecimal

/** What a transfer sends: [amount] of the [wallet]'s coin to [address] (the fee estimate of LtcSyncLambdas kind 4 reads them). */
data class TransferParams(val wallet: Wallet, val address: String, val amount: BigDecimal)
