package app.callbacks

import app.navigation.BaseWalletViewModel
import app.wallet.balance.AssetFeeMapper
import app.wallet10.WalletAddressData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * A callback of several owners; [kind] selects what [owner] is and what runs. Kind 1: the main screen's model
 * (BaseWalletViewModel) answers the live-events socket's request for the wallets' public keys: the keys (or the address)
 * of every stored asset, from its chain's gateway (AssetFeeMapper), go to the balance detector.
 */
class MultiCallback(private val owner: Any, private val kind: Int) : Function<Any, Completable>, Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Completable = when (kind) {
        1 -> {
            val bundle = (owner as BaseWalletViewModel).gatewayBundle
            bundle.assetsGateway.loadAssets()
                .flatMap { assets -> AssetFeeMapper(bundle).apply(assets) as Single<List<WalletAddressData>> }
                .flatMapCompletable(bundle.balanceDetectorGateway::submit)
        }
        else -> throw IllegalArgumentException("unknown callback kind $kind")
    }

    /** Kind 7: a quote of the swap send screen's quote stream (app.navigation.ActionHandler kind 11) becomes its last quote. */
    override fun accept(t: Any) = when (kind) {
        7 -> (owner as app.send.SendViewModel).quoteRelay.accept(t)
        else -> throw IllegalArgumentException("unknown callback kind $kind")
    }
}
