/*
 * Pairs an address with an optional wallet, the input shape that ExchangeStepMapper takes.
 */
package app.exchange.flow

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep

object AddressWalletPairer : BiFunctionStep<String, Optional<Wallet>, Pair<String, Optional<Wallet>>> {
    override fun apply(address: String, wallet: Optional<Wallet>) = Pair(address, wallet)
}
