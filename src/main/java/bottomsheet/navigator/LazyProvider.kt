/*
 * Bundles several unrelated zero-argument callbacks. The constructor fixes arg and caseId, and
 * invoke casts arg to the type that case expects, then either returns a new object or performs a
 * side effect and returns Unit. A mismatched arg throws ClassCastException, and any caseId outside
 * 0 to 5 treats arg as a WalletAssetPm.
 */
package bottomsheet.navigator

import app.media.animateAlpha
import android.animation.AnimatorSet
import app.base.BasePresenter
import app.ui.binding.MainScreenBinding
import io.noone.androidwallet.App
import app.pin.PinScreen
import popup.ActivityNavigator
import app.portfolio.ui.BalanceViewHolder
import app.wallet9.SessionApprover
import wallet.WalletAssetPm
import app.garralin.FiatListPresenter

class LazyProvider(
    private val arg: Any?,
    private val caseId: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (caseId) {
            // Uses ActionHandler case 0, so each row click sends its NavMessage to a
            // NavMessageHandler over the screen.
            0 -> NavigatorAdapter(
                ActionHandler(arg as BottomSheetNavigatorScreen, 0)
            )
            1 -> {
                BasePresenter.clear((arg as FiatListPresenter).subscriptions)
                Unit
            }
            // raw dimension resource id
            2 -> (arg as BalanceViewHolder).binding.root
                .resources.getDimensionPixelOffset(2131165204)
            3 -> {
                val proposal = arg as com.reown.walletkit.client.Wallet.Model.SessionProposal
                SessionApprover(App.appComponent, proposal)
            }
            // Both panels fade to full opacity together over 400 ms. The set is only returned, so
            // the caller must start it.
            4 -> AnimatorSet().apply {
                playTogether(
                    *arrayOf(
                        ((arg as PinScreen).binding as MainScreenBinding).ratingPanel.root.animateAlpha(1f, 400L),
                        (arg.binding as MainScreenBinding).detailsPanel.root.animateAlpha(1f, 400L)
                    )
                )
            }
            5 -> {
                val navigator = arg as ActivityNavigator
                // With no activity nothing opens, and Unit is still returned.
                navigator.activity?.open(navigator.destination)
                Unit
            }
            else -> (arg as WalletAssetPm).walletSource
                .url(arg.title, arg.columnDescription)
        }
    }
}
