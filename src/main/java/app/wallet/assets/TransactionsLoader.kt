/*
 * Looks up the analytics params for a wallet's asset id and attaches the see-all-transactions
 * report to their successful arrival.
 */
package app.wallet.assets

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

class TransactionsLoader(val viewModel: AssetsViewModel) : Function<Wallet, Any> {
    override fun apply(it: Wallet): Any {
        val params = viewModel.walletLookup.getAssetParamsById(it.assetId)
        return params.doOnSuccess(SeeAllTransactionsConsumer(viewModel))
    }
}
