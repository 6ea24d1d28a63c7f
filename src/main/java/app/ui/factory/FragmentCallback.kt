/*
 * A single callable dispatches on its action number, casting target and value to the types that
 * case expects and running one screen-specific step. Cases 0, 1, 2, 4, 7, 8 and the fallback act
 * for their side effects and return Unit. Cases 3, 5, 6 and 9 return a value: a list position, an
 * ObservableAction or a matching coin. A target or value of the wrong type for its action throws
 * ClassCastException at the cast.
 */
package app.ui.factory

import android.animation.AnimatorSet
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.rx.ObservableAction
import app.adapters.UiActionRunnable
import app.alertdetails.AlertDetailsPm
import app.bundle.normalizeDecimal
import app.exchange3.BrareNiaDataModel
import app.extensions.withArgs as withArguments
import app.handlers.PresenterHandler
import inbox.item.InboxBalanceAlertRvModel
import app.landing.LandingPresenter
import app.limits.SetLimitsDialogFragment
import app.mainscreen.MainPresenter
import zg.MarketFragment
import app.media.FadeOutEnd
import app.media.ViewUtils
import app.models.SetLimitsModel
import app.navigation.Message
import filter.MessageRouter as MessageHandler
import app.otp.OtpScreen
import app.rx.RxDefaults
import app.search.WalletSearchDialog
import app.di11.StatisticsFragment
import app.transaction.settings.TransactionSettingsDialog
import app.tron2.TronConfigurationDialog
import app.walletdetails.WalletDetailsPagerFragment
import app.transaction.settings.amountInput
import zg.recyclerView
import io.reactivex.rxjava3.core.Observable as o_2

/**
 * target and action must be chosen together, since each action casts target to its own type.
 */
class FragmentCallback(
    val target: Any,
    val action: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Read on every call but used only by actions 5 and 6.
        val mapper = RxDefaults.defaultHandler
        return when (action) {
            0 -> {
                // BaseViewModelFragment — forward a view model message to its handler
                val message = value as Message
                ((target as BaseViewModelFragment<*, *>).keyLazy.value as MessageHandler).handle(message)
                Unit
            }
            1 -> {
                // WalletDetailsPagerFragment — show TRX configuration dialog
                val walletId = value as String
                val dialog: DialogFragment = TronConfigurationDialog()
                // The dialog gets the wallet id under "args_wallet_id" before it is shown.
                dialog.withArguments("args_wallet_id" to walletId)
                dialog.show((target as WalletDetailsPagerFragment).childFragmentManager, "TrxWalletConfigurationDialog")
                Unit
            }
            2 -> {
                // TransactionSettingsDialog — normalize the entered amount
                val input = value as String
                // Writing back only when the text changed means a pass over already normalized
                // text does nothing. The caret is then moved to the end of the new text.
                val normalized = normalizeDecimal(3, 3, input)
                if (input != normalized) {
                    val dialog = target as TransactionSettingsDialog
                    dialog.binding!!.amountInput.setText(normalized)
                    dialog.binding!!.amountInput.setSelection(normalized.length)
                }
                Unit
            }
            3 -> {
                // LandingPresenter — position of the alert item with the given id, or null
                val alertName = value as String
                // indexOfFirst gives -1 when nothing matches, which becomes null. For items [asset
                // row, alert "x"] and value "x", the result is 1.
                val pos = (target as LandingPresenter).walletAssetViewModel.items.indexOfFirst {
                    it is InboxBalanceAlertRvModel && it.itemId == alertName
                }
                if (pos != -1) pos else null
            }
            4 -> {
                // OtpScreen — play the shake animation
                value as Unit
                ((target as OtpScreen).shakeAnimator.value as AnimatorSet).start()
                Unit
            }
            5 -> {
                // MainPresenter — wrap the source into an action
                val source = value as o_2<Any?>
                // Wraps the source with presenter handler code 8 and the shared default mapper.
                ObservableAction(source, PresenterHandler(target as MainPresenter, 8), mapper)
            }
            6 -> {
                // AlertDetailsPm — wrap the source into an action
                val source = value as o_2<Any?>
                val handler = AlertDetailsPm.Handler<Any?>(target as AlertDetailsPm)
                ObservableAction(source, handler, mapper)
            }
            7 -> {
                // StatisticsFragment — open the limits dialog
                val limits = value as SetLimitsModel
                val fragment = target as StatisticsFragment
                SetLimitsDialogFragment.newInstance(limits)
                    .show(fragment.childFragmentManager, "SetLimitsScreen")
                Unit
            }
            8 -> {
                // WalletSearchDialog — show or hide the header
                val searching = value as Boolean
                val dialog = target as WalletSearchDialog
                if (searching) {
                    // Searching animates the header in and passes ViewCallback action 4 along.
                    // Otherwise the header animates out and also fades to alpha 0 over 200 ms,
                    // then runs FadeOutEnd through UiActionRunnable.
                    ViewUtils.animateIn(dialog.binding!!.header.rootView, -50f, 0L, ViewCallback(dialog, 4))
                } else {
                    ViewUtils.animateOut(dialog.binding!!.header.rootView, -50f)
                    val header = dialog.binding!!.header.rootView
                    val fadeOutEnd = FadeOutEnd(dialog, 3)
                    header.animate().alpha(0f).setDuration(200L).withEndAction(UiActionRunnable(fadeOutEnd, 2))
                }
                Unit
            }
            9 -> {
                // Find the coin with the given asset id
                val assetId = value as String
                (target as List<BrareNiaDataModel>).first { it.coin.assetId == assetId }
            }
            else -> {
                // MarketFragment — scroll the list back to the top
                value as Unit
                // Any action outside 0 to 9 lands here; layout managers other than
                // LinearLayoutManager are left unscrolled.
                val layoutManager = (target as MarketFragment).binding!!.recyclerView.layoutManager
                (layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
                Unit
            }
        }
    }
}
