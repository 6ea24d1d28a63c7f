/*
 * Puts several unrelated callbacks into one function object. Each branch casts the captured
 * receiver and the call argument to the types it needs, so a kind paired with the wrong receiver
 * throws ClassCastException. Kinds 0, 1, 3, 5 and the default change the UI and return Unit. Kinds
 * 2 and 6 return a Boolean and work as predicates. Kind 4 returns an ObservableAction.
 */
package app.selector.ui

import io.noone.androidwallet.R
import app.alerts.AlertItemModel
import app.alerts.AlertState
import app.asset4.Asset
import app.exchange4.SendFragment
import app.history.HistoryFragment
import app.main.rx.CheckPinFragment
import app.media.hide
import app.mnemonic.MnemonicWellDonePm
import app.passcode.PasscodeOptionsFragment
import app.rx.ObservableAction
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import app.tasks2.BiometricTask
import app.ui.binding.ScreenHistoryBinding
import app.ui.binding.ScreenSendBinding
import app.wallet.send.WalletSendModel
import io.reactivex.rxjava3.core.Observable as o_2

// Lambda whose behaviour is selected by kind; the receiver is the captured value.
class ActionDispatcher(private val receiver: Any?, private val kind: Int) : (Any?) -> Any {

    override fun invoke(sp: Any?): Any {
        return when (kind) {
            0 -> {
                (receiver as ItemListDialog).dismiss()
                Unit
            }
            1 -> {
                (((receiver as HistoryFragment).binding!! as ScreenHistoryBinding).root).hide()
                Unit
            }
            2 -> {
                val model = sp as AlertItemModel
                // True for every alert state except Inactive, so it can filter out inactive
                // alerts.
                model.state !is AlertState.Inactive
            }
            3 -> {
                val fragment = receiver as CheckPinFragment
                // requireView throws if the fragment has no view yet. Posting to the view queues
                // the biometric task to run after this call returns instead of running it inline.
                fragment.requireView().post(BiometricTask(fragment, 2))
                Unit
            }
            4 -> {
                val observable = sp as o_2<*>
                val handler = MnemonicWellDonePm.SubscribeHandler(receiver as MnemonicWellDonePm)
                // Wraps the given observable with the model's subscribe handler and passes Rx's
                // no-op action as the remaining argument.
                ObservableAction(observable, handler, RxFunctions.EMPTY_ACTION)
            }
            5 -> {
                (receiver as PasscodeOptionsFragment).dismiss()
                Unit
            }
            6 -> {
                val asset = sp as Asset
                // Compares the asset with the captured id string. RowBinder uses this kind as the
                // per-element test for ListUtils.anyMatch.
                asset.assetId == receiver as String
            }
            else -> {
                // Any kind outside 0 to 6 lands here and fills the send screen from the wallet
                // model. Each binding!! throws if the fragment's binding is null at call time.
                val wallet = sp as WalletSendModel
                val fragment = receiver as SendFragment
                (fragment.binding!! as ScreenSendBinding).amountHeader.tvFiatAmount.text =
                    fragment.getString(R.string.transaction_fiat_amount, wallet.fiatAmount)
                val binding = fragment.binding!! as ScreenSendBinding
                val labels = fragment.getString(R.string.transaction_labels, wallet.label)
                binding.tvLabels.text = labels
                (fragment.binding!! as ScreenSendBinding).walletView.setWallet(wallet)
                (fragment.binding!! as ScreenSendBinding).amountInput.tvFiatHint.text = wallet.fiatHint
                (fragment.binding!! as ScreenSendBinding).amountInput.tvCryptoHint.text = wallet.cryptoHint
                Unit
            }
        }
    }
}
