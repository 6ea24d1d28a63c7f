/*
 * Acts as either an Rx mapping function or a consumer, and kind picks both the job and the type
 * that target is cast to. As a consumer, kind 3 clears the send presenter's loading state on
 * SEND_ALL only, and every other kind makes the wallet view model show its spinner. As a function,
 * it builds a request from a string list, turns an Intent into a routed deep-link stream, builds
 * the wallet stream for account deletion, or fetches a fee for a receipt. A target of the wrong
 * type for its kind fails with ClassCastException.
 */
package app.balances

import android.content.Intent
import android.util.Log
import ui.send.confirm.ConfirmDeleteAccountPm
import ui.send.confirm.WalletExtractorCopy
import app.util.ActionUtils
import app.bundle.formatIntent
import app.datastore.DataStoreReader
import app.balances.PayloadStep as Payload
import app.exchange4.AmountSendPresenter
import app.flow.BalanceFlow
import app.mainscreen.DeepLinkRouter
import app.mainscreen.MainScreenPresenter
import app.messaging.MessagingEvent
import app.reactive.DeepLinkParserObservable
import app.reactive.FlatMappedObservable
import app.reactive.MappedObservable
import app.transfer.TxReceipt
import app.ui.send2.WalletViewModel2
import app.wallet3.DeepLinkParser
import app.wallet3.DeepLinkAction
import app.wallet3.ResultFlatMapper
import currency3.FeeViewModel
import currency3.ReceiptMapper
import exchange.preview.RateProvider
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class SwitchingHandler(val target: Any, val kind: Int) : Function<Any, Any>, Consumer<Any> {

    constructor(dataStoreReader: DataStoreReader, rateProvider: RateProvider) : this(dataStoreReader, 1)

    override fun accept(o: Any) {
        when (kind) {
            3 -> {
                // Kind 3 ignores every other message.
                if (o == MessagingEvent.SEND_ALL) {
                    ActionUtils.emit((target as AmountSendPresenter).loadingStateRelay, false)
                }
            }
            else -> {
                ActionUtils.emit((target as WalletViewModel2).spinnerEvent, true)
            }
        }
    }

    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> {
                val list = o as List<String>
                (target as DetectedBalancesRepository).detectorGateway.buildRequest(list)
            }
            // Logs the Intent, parses it into a deep-link action, maps that through
            // ResultFlatMapper, and routes it with DeepLinkRouter on the presenter; PayloadStep
            // kind 9, holding the Intent, then flat-maps the routed stream.
            2 -> {
                val intent = o as Intent
                val converter = target as MainScreenPresenter
                val deepLinkRepository = converter.deepLinkRepository
                Log.d("PushDataParser", intent.formatIntent())
                val deepLinkParser = DeepLinkParser(intent, deepLinkRepository)
                val parsedLink = DeepLinkParserObservable(deepLinkParser)
                val resultMapper = ResultFlatMapper<DeepLinkAction, DeepLinkAction>(deepLinkRepository)
                val mappedLink = MappedObservable(parsedLink, resultMapper)
                val router = DeepLinkRouter<Unit>(converter)
                val routedLink = MappedObservable(mappedLink.cast(DeepLinkAction::class.java), router)
                val payload = Payload(intent, 9)
                FlatMappedObservable(routedLink, payload)
            }
            // Maps the account's balance stream to a wallet and hands it to PayloadStep kind 13,
            // which holds the presenter.
            5 -> {
                val presenter = target as ConfirmDeleteAccountPm
                val balances = presenter.walletService.observeBalance(presenter.accountId)
                val walletSource = BalanceFlow(balances).map(WalletExtractorCopy.instance)
                val payload = Payload(presenter, 13)
                MappedObservable(walletSource, payload)
            }
            else -> {
                // Fetches the fee for the raw transaction and combines each result with the
                // receipt through ReceiptMapper.
                val receipt = o as TxReceipt
                val feeModel = target as FeeViewModel
                val rawTx = receipt.rawTx
                feeModel.feeSource.fetchFee(rawTx).map(ReceiptMapper(receipt))
            }
        }
    }

}
