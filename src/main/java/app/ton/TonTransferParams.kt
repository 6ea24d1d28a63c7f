package app.ton

import app.ton2.TonWallet
import java.math.BigDecimal

/**
 * What a TON transfer sends (app.exchange.TransferSender pairs it with the sender, key and lite client): the
 * receiver's address, the amount in coins, and the TON coin whose decimals scale that amount ([settings]).
 */
data class TonTransferParams(
    val destination: String,
    val amount: BigDecimal,
    val settings: TonWallet,
)
