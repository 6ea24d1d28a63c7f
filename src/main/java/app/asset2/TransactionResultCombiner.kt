/*
 * Turns a loaded Asset and its AnalyticsParams into the UI event or message for one
 * TransactionAction. The action is fixed per instance, and WalletBalanceMapper's zip supplies both
 * inputs.
 */
package app.asset2

import app.R
import app.analytics.AnalyticsParams
import app.asset4.Asset
import app.event.UiEvent
import history.ConfigurationScreenFactory as HistoryMessage
import app.message.Message
import config.ConfigurationScreen as HistoryMessageSource
import app.source.MessageSource
import app.wallet10.TransactionAction
import app.wallet10.Wallet

class TransactionResultCombiner(
    val kind: TransactionAction,
    val deps: ScriptPubKeyProducer,
    val wallet: Wallet,
    ):io.reactivex.rxjava3.functions.BiFunction<Asset, AnalyticsParams, Any> {
    override fun apply(t1: Asset, t2: AnalyticsParams): Any {

      return when (kind) {
            is TransactionAction.SendAction -> {
                with(deps) {
                    // Send records the params, then emits ReceiveClicked for this wallet.
                    analytics.track(t2)
                    UiEvent.ReceiveClicked(wallet.id)
                }

            }
            is TransactionAction.ReceiveAction -> {
                with(deps) {
                    analytics.trackReceive(t2)
                    // Receive yields a temporary-disabled text event when the Ada wallet is
                    // already added; otherwise it yields SendClicked with a null second argument.
                    if (walletStore.isAdaWalletAdded(wallet)) {
                        UiEvent.TextEntered(resourceProvider.getString(R.string.temporary_disabled))
                    } else {
                        UiEvent.SendClicked(wallet.id, null)
                    }
                }

            }
            is TransactionAction.CancelAction -> {
                // Cancel and Confirm both store the asset before returning their internal-source
                // message.
                deps.walletRepository.setAsset(t1)
                Message(MessageSource.INTERNAL)
            }
            is TransactionAction.ConfirmAction -> {
                deps.walletRepository.setAsset(t1)
                HistoryMessage(HistoryMessageSource.INTERNAL)
            }
        }
    }
}
