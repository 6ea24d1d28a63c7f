/*
 * Loads the wallet chosen by the optional and, once that load completes, emits an outcome built by
 * the mapper from the held approve data.
 */
package app.core

import app.exchange.model.ApproveData
import common.Optional as OptionalValue
import app.result.Outcome
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle

class WalletBalanceMapper(
    @JvmField val viewModel: DexApproveViewModel,
    @JvmField val data: Outcome<ApproveData>
) : Function<OptionalValue<*>, Single<Outcome<ApproveData>>> {

    override fun apply(getWallet: OptionalValue<*>): Single<Outcome<ApproveData>> {
        val wallet = viewModel.walletLoader.load(getWallet)
        // WalletLoadedMapper is called only on completion; a failed load propagates its error
        // instead.
        val mapper = WalletLoadedMapper(data)
        // Passes null as the third argument to CompletableToSingle.
        return CompletableToSingle(wallet, mapper, null)
    }
}
