package app.exchange3

import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * Fixed-rate quote: both amounts are pinned, and jalvenoId identifies the quote these amounts belong to.
 */
data class ExchangeJalvenoFixedDataModel(
    val jalvenoId: String,
    val sendWallet: Wallet,
    val getWallet: Wallet,
    val amountFrom: BigDecimal,
    val amountTo: BigDecimal,
    val addresses: ExchangeAddressesModel,
)
