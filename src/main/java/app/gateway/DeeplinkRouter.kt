/*
 * Turns deep link actions into optional UI events for StatisticsRepository. Buy and exchange links
 * run the crypto operation use case and keep only its screen or done states, which become an
 * Optional screen. Every other link becomes a fixed event wrapped in a Single that is ready at
 * once.
 */
package app.gateway

import inbox.Operation as AssetCategory
import app.wallet3.DeepLinkAction
import app.event.UiEvent
import app.event.WalletConnectEvent
import navigation.TransactionType as EditMode
import app.event.UiEvent.UrlOpened as OpenLinkEvent
import app.navigation.SetAssetEvent
import app.api3.StatisticsRepository
import app.util.Optional
import app.wallet10.ExchangeAmount as AmountDetails
import app.wallet10.TransactionAction as OperationMode
import app.wallet.sync.OpenCryptoOperationUseCase
import io.reactivex.rxjava3.core.Single

class DeeplinkRouter(
    val openCryptoOperationUseCase: OpenCryptoOperationUseCase
) : StatisticsRepository {

    override fun openBuy(deeplinkModel: DeepLinkAction.ShowBuy): Single<*> {
        val details = AmountDetails.FiatAmount(deeplinkModel.fromFiat, deeplinkModel.amount)
        // The amount is given in the link's fiat currency, and the operation is opened on the
        // target asset in ConfirmAction(true) mode.
        return openCryptoOperationUseCase
            .openCryptoOperation(OperationMode.ConfirmAction(true), deeplinkModel.toAssetId, details)
            .filter(OperationResultFilter)
            .map(OptionalValueMapper)
            .run {
                // first keeps only the first state that passes the filter, and a DoneState maps to
                // Optional(null). If the stream ends with neither state, the default
                // Optional(null) is emitted.
                first(Optional(null))
            }
    }

    override fun openBalanceAlerts(): Single<Optional<UiEvent>> {
        // Balance alerts and currency alerts both open the add flow for their own alert category
        // with the same true flag.
        return Single.just(
            Optional(UiEvent.FmTransactionSelected(AssetCategory.BALANCE_ALERTS, EditMode.ADD, true))
        )
    }

    override fun openExchange(deeplinkModel: DeepLinkAction.ShowExchange): Single<*> {
        val details = AmountDetails.YouGetAmount(deeplinkModel.toAssetId, deeplinkModel.amount)
        // Exchange opens the operation on the source asset in CancelAction(true) mode, with the
        // amount given as what is received in the target asset.
        return openCryptoOperationUseCase
            .openCryptoOperation(OperationMode.CancelAction(true), deeplinkModel.fromAssetId, details)
            .filter(OperationResultFilter)
            .map(OptionalValueMapper)
            .run {
                first(Optional(null))
            }
    }

    override fun openCurrencyAlerts(): Single<Optional<UiEvent>> {
        return Single.just(
            Optional(
                UiEvent.FmTransactionSelected(
                    AssetCategory.CURRENCY_ALERTS,
                    EditMode.ADD,
                    true
                )
            )
        )
    }

    override fun openSetAsset(): Single<Optional<SetAssetEvent>> {
        return Single.just(Optional(SetAssetEvent()))
    }

    override fun openLink(deeplinkModel: DeepLinkAction.OpenLink): Single<Optional<OpenLinkEvent>> {
        return Single.just(Optional(OpenLinkEvent(deeplinkModel.url)))
    }

    override fun openWalletConnect(deeplinkModel: DeepLinkAction.WalletConnect): Single<Optional<WalletConnectEvent>> {
        return Single.just(Optional(WalletConnectEvent.WcDeeplink(deeplinkModel.url)))
    }

    override fun openTransaction(deepLinkModel: DeepLinkAction.ShowTransaction): Single<Optional<UiEvent>> {
        return Single.just(
            Optional(
                UiEvent.HashAssetAdded(
                    deepLinkModel.hash, deepLinkModel.assetId
                )
            )
        )
    }

}
