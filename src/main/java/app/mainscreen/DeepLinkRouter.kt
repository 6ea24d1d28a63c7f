/*
 * Turns a deep-link action into the gateway call that opens its screen, and returns that call's
 * result as Any. MainScreenPresenter builds one router per incoming action and casts the result to
 * a Single of an optional Message. It then navigates when a value is present.
 */
package app.mainscreen

import app.wallet3.DeepLinkAction as DeepLinkModel
import app.rx.util.optionalObservable
import io.reactivex.rxjava3.functions.Function

class DeepLinkRouter<T>(private val presenter: MainScreenPresenter) : Function<DeepLinkModel, Any> {

    override fun apply(deepLinkModel: DeepLinkModel): Any {
        // Each listed subtype maps to exactly one gateway method. WalletConnect, ShowExchange,
        // ShowBuy, OpenLink and ShowTransaction pass the action itself along for its data. Any
        // other subtype falls through to optionalObservable(null).
        return when (deepLinkModel) {
            is DeepLinkModel.WalletConnect -> presenter.deeplinkScreenGateway.openWalletConnect(deepLinkModel)
            is DeepLinkModel.PriceAlert -> presenter.deeplinkScreenGateway.openCurrencyAlerts()
            is DeepLinkModel.WalletAlert -> presenter.deeplinkScreenGateway.openBalanceAlerts()
            is DeepLinkModel.Home -> presenter.deeplinkScreenGateway.openSetAsset()
            is DeepLinkModel.ShowExchange -> presenter.deeplinkScreenGateway.openExchange(deepLinkModel)
            is DeepLinkModel.ShowBuy -> presenter.deeplinkScreenGateway.openBuy(deepLinkModel)
            is DeepLinkModel.OpenLink -> presenter.deeplinkScreenGateway.openLink(deepLinkModel)
            is DeepLinkModel.ShowTransaction -> presenter.deeplinkScreenGateway.openTransaction(deepLinkModel)
            else -> optionalObservable(null)
        }
    }
}
