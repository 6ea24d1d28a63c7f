/*
 * Rx combiner pairing the latest fee Optional with a wallet, fee first.
 */
package app.exchange4

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep

object FeePairCombiner : BiFunctionStep<Optional<*>, Wallet, Pair<Optional<*>, Wallet>> {
    override fun apply(fee: Optional<*>, wallet: Wallet) = fee to wallet
}
