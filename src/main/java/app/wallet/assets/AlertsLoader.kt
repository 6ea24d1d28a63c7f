/*
 * Turns an asset id into its analytics-params lookup; the alerts click is reported only when that
 * lookup is subscribed and succeeds.
 */
package app.wallet.assets

import io.reactivex.rxjava3.functions.Function

class AlertsLoader(val viewModel: AssetsViewModel) : Function<String, Any> {
    override fun apply(it: String): Any {
        val params = viewModel.walletLookup.getAssetParamsById(it)
        return params.doOnSuccess(AlertsClickConsumer(viewModel))
    }
}
