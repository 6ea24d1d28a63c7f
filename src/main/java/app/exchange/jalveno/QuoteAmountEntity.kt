/*
 * Pairs a quote with its amounts, calculated fee (FeeViewModel alias) and sending wallet.
 */
package app.exchange.jalveno

import app.exchange.jalveno.FeeCalculatedEntity as FeeViewModel
import app.wallet10.Wallet

data class QuoteAmountEntity(
    val quote: QuoteEntity,
    val amount: AmountEntity,
    val quoteFee: FeeViewModel,
    val sendWallet: Wallet
)
