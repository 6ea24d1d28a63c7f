package app.navigation

import app.analytics.AnalyticsParams
import app.exchange.dex.ApproveFeeProvider
import app.ui.walletconnect.WcRequestPm
import com.reown.walletkit.client.Wallet

/**
 * The answer could not be sent to the dapp ([step]: its maker's number): the dialog shows the error.
 * Step 1 (app.core.ApproveExchangeViewModel's approve chain, [pm] the approve model): once the allowance is checked,
 * the model loads the swap's fee.
 */
class ViewActionHandler(private val pm: Any, private val step: Int) : (Wallet.Model.Error) -> Unit, ApproveFeeProvider {
    override fun invoke(error: Wallet.Model.Error) {
        timber.log.Timber.e(error.throwable)
        val pm = pm as WcRequestPm
        pm.viewStateFlow.accept(pm.itemFactory.buildErrorState(error.throwable.message))
    }

    override fun loadFee(asset: AnalyticsParams) {
        (pm as ApproveFeeProvider).loadFee(asset)
    }
}
