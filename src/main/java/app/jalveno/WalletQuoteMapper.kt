/*
 * Given a wallet, zips the fee relay's first value with the first send-all flag and hands both to
 * FeeAndSendAllCombiner, together with that wallet and the fee entity passed in. The Single emits
 * once both sources have a value. If the send-all source completes without a value, firstOrError
 * fails it.
 */
package app.jalveno

import app.common.Optional
import app.exchange.jalveno.JalvenoTransferTxEntity
import app.exchange.jalveno.FeeCalculatedEntity
import app.relay.RelayConverters
import app.stream.RelayObservables
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WalletQuoteMapper(
    val owner: SwapViewModel,
    val assetQuoteState: Optional<FeeCalculatedEntity>
) : Function<Optional<Wallet>, Single<Optional<JalvenoTransferTxEntity<FeeCalculatedEntity>>>> {

    override fun apply(wallet: Optional<Wallet>): Single<Optional<JalvenoTransferTxEntity<FeeCalculatedEntity>>> {
        val feeRelay = owner.limitsProvider.feeRelay
        val fee = RelayConverters.first(feeRelay, feeRelay)
        val sendAllRelay = owner.rateProvider.sendAllRelay
        val sendAll = RelayObservables.observe(sendAllRelay, sendAllRelay)
        return Single.zip(fee, sendAll.firstOrError(), FeeAndSendAllCombiner(assetQuoteState, wallet))
    }
}
