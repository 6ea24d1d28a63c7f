/*
 * Runs one of nine behaviours chosen by the kind number fixed at construction, casting the target
 * and the single argument to the types that kind expects. Kinds 0 and 7 wrap an Observable in an
 * ObservableAction. The other kinds toggle views on a fragment binding, signal a view model, show
 * a dialog, map a repository request or set a button label. A target or argument of another type
 * throws ClassCastException, and branches that read a binding use !!, so they throw when it is
 * null.
 */
package app.fee

import app.backup2.BackupConfirmFragment
import app.balance3.ExchangeDetailsFragment
import app.garralin.FiatListPresenter
import app.functions.Functions
import app.inbox2.AssetDetailViewModel
import app.mainscreen.ClickInboxConsumer
import app.mainscreen.MainPresenter
import app.media.hide
import app.media.show
import app.observable.ObservableAction
import app.settings.security.SecurityFragment
import exchange.request.PriceRequest as SwapQuoteRequest
import app.databinding.FragmentAssetSendBinding as AssetSendBinding
import io.noone.androidwallet.databinding.ScreenBackupConfirmBinding as BackupConfirmBinding
import io.noone.androidwallet.databinding.ScreenSecurityBinding as SecurityBinding
import app.ui.send2.AssetSendFragment
import app.util.Defaults
import app.wallet.ApproveProcessingDialog
import app.wallet.send.ButtonLabel
import androidx.fragment.app.DialogFragment
import buy.repository.DexRepository
import io.reactivex.rxjava3.core.Observable as o_2

class ActionDispatcher2(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val emptyAction = Functions.EMPTY_ACTION
        // Kinds 0 to 7 each have a branch; every other value, negative ones included, falls to the
        // else branch that sets the send screen's secondary button label.
        when (kind) {
            0 -> {
                val shared = p1 as o_2<Any?>
                val presenter = target as FeePresenter
                // Returns an ObservableAction built from the shared Observable, a
                // PresenterConsumer for the presenter and the empty action; kind 7 does the same
                // with a ClickInboxConsumer.
                return ObservableAction(shared, PresenterConsumer(presenter), emptyAction)
            }
            1 -> {
                val show = p1 as Boolean
                val fragment = target as BackupConfirmFragment
                // Passing true hides the submit button and shows the loading view, and false
                // reverses both, so after this branch exactly one of the two is shown.
                if (!show) {
                    val binding = fragment.binding!! as BackupConfirmBinding
                    binding.btnSubmit.show()
                    binding.vLoading.hide()
                } else {
                    val binding = fragment.binding!! as BackupConfirmBinding
                    binding.btnSubmit.hide()
                    binding.vLoading.show()
                }
                return Unit
            }
            2 -> {
                val e = p1 as Throwable
                val presenter = target as FiatListPresenter
                // The Throwable is not read; the result is whatever Defaults.withDefault returns
                // for the presenter's latestValue and an empty string.
                return Defaults.withDefault(presenter.latestValue, "")
            }
            3 -> {
                val b = p1 as Boolean
                val viewModel = target as AssetDetailViewModel
                // Only false emits on loadMoreSignal; true returns without a signal.
                if (!b) {
                    viewModel.loadMoreSignal.accept(Unit)
                }
                return Unit
            }
            4 -> {
                p1 as Unit
                val target = target as ExchangeDetailsFragment
                val fragment: DialogFragment = ApproveProcessingDialog()
                // Not cancelable, so a back press or outside tap does not dismiss it; it goes to
                // the fragment's child manager under the tag ApproveProcessingDialog.
                fragment.setCancelable(false)
                fragment.show(target.getChildFragmentManager(), "ApproveProcessingDialog")
                return Unit
            }
            5 -> {
                val req = p1 as SwapQuoteRequest
                val repository = target as DexRepository
                // Returns the swap price call's result mapped through a QuoteMapper built around
                // this repository.
                return repository.dexApi.getSwapPrice(req).map(DexRepository.QuoteMapper(repository))
            }
            6 -> {
                val checked = p1 as Boolean
                val fragment = target as SecurityFragment
                val binding = fragment.binding!! as SecurityBinding
                val toggle = binding.toggle
                // The listener is removed before setChecked and restored after, so setting the
                // state from code does not call biometricListener.
                toggle.setOnCheckedChangeListener(null)
                toggle.setChecked(checked)
                toggle.setOnCheckedChangeListener(fragment.biometricListener)
                return Unit
            }
            7 -> {
                val shared = p1 as o_2<Any?>
                val viewModel = target as MainPresenter
                return ObservableAction(shared, ClickInboxConsumer<Any>(viewModel), emptyAction)
            }
            else -> {
                val label = p1 as ButtonLabel
                // Throws NullPointerException when the fragment's binding is null.
                val binding = (target as AssetSendFragment).binding!! as AssetSendBinding
                binding.secondaryButton.setLabel(label)
                return Unit
            }
        }
    }
}
