package app.navigation

import app.core.ApproveExchangeViewModel
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** Steps that start from the swap's wallet; [kind] selects which, on [target]. */
class SwapWalletFunction(private val target: Any, private val kind: Int) : Function<Optional<Wallet>, Single<*>> {
    /**
     * Kind 1, the approve screen's opening (app.core.ApproveExchangeViewModel): the analytics names of the wallet's asset,
     * which the "approve showed" event carries (app.core.EventHandler kind 0).
     */
    override fun apply(wallet: Optional<Wallet>): Single<*> =
        (target as ApproveExchangeViewModel).paramsProvider.getAssetParamsById(wallet.value!!.assetId)
}
