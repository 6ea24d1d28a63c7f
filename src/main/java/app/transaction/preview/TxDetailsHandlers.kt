/*
 * Dispatches one untyped callback by the kind fixed at construction, casting target and firstArg
 * to what the chosen branch needs. Branches set view text or badge visibility, and restart a title
 * animation with new text. Others map or wrap Observable<Unit> streams with mappers and consumers
 * taken from the target, or log a wallet error and report it. They can also forward an error to an
 * RxJava emitter, or build an error through the target's factory and return it. View-only branches
 * return Unit.
 */
package app.transaction.preview

import android.animation.AnimatorSet
import android.view.View
import appearance.AppearanceFragment
import app.asset.selector.AssetSelectorViewModel
import app.asset2.AssetsViewModel
import app.base.cancelSafely
import app.main.rx.CheckPinFragment
import app.main.rx.ShowTextAfterAnimationListener
import app.dapp.disconnect.DisconnectPm
import app.wallet10.ThemeMode
import app.inbox.InboxFragment
import app.utils.logError
import app.mainscreen.MainScreenPresenter
import app.media.hide
import app.media.invisible
import app.media.show
import app.pin.PinViewModel
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.internal.functions.Functions
import app.rx.lifecycle.ObservableAction

import io.reactivex.rxjava3.plugins.RxJavaPlugins as ErrorHooks
import app.ui.txdetails.TxDetailsFragment as TransactionDetailsFragment
import app.ui.send2.WalletViewModel2
import app.wallet.view.Screen
import com.reown.walletkit.client.Wallet.Model.Error as b_3
import com.reown.walletkit.client.Wallet.Model.Error as a_2
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Observable

class TxDetailsHandlers(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(firstArg: Any?): Any? = when (kind) {
        0 -> {
            val text = firstArg as String
            (this.target as TxDetailsFragment).binding.btContactSupport.text = text
            // Kind 0 writes the label of the contact-support button.
            Unit
        }

        1 -> {
            (firstArg as Observable<Unit>).switchMapSingle(AssetsViewModel.BalanceFlowMapper(this.target as AssetsViewModel))
        }

        2 -> {
            val mode = firstArg as ThemeMode
            with(this.target as AppearanceFragment) {
                when (mode) {
                    ThemeMode.LIGHT -> checkFirstRadio()
                    ThemeMode.DARK -> checkSecondRadio()
                    ThemeMode.SYSTEM -> checkSwitch()
                }
            }
            Unit
        }

        // Shows or hides the counter badge of every tab that has a state
        3 -> {
            val states = firstArg as List<Screen>
            val inbox = this.target as InboxFragment
            // Tabs and states are paired by index. A missing tab is skipped, and a tab with no
            // state at its index keeps its current badge; with three tabs and two states, the
            // third badge is left as it was. invisible keeps the badge's space, while show brings
            // it back.
            val count = inbox.binding.tabLayout.tabCount
            for (i in 0 until count) {
                inbox.binding.tabLayout.getTabAt(i)?.let { tab ->
                    states.getOrNull(i)?.let { s ->
                        if (s.markAsUnread.not()) tab.view.findViewById<View>(R.id.count).invisible()
                        else tab.view.findViewById<View>(R.id.count).show()
                    }
                }
            }
            Unit
        }

        4 -> {
            val text = firstArg as String
            val fragment = this.target as CheckPinFragment
            // The listener is attached before start so the text appears after the reset animation.
            // Any text listener left from an earlier call is removed first, so only the latest
            // text is shown.
            val animator = fragment.titleHideAnimator.value as AnimatorSet
            // The listeners list may be null, hence the safe calls. Only
            // ShowTextAfterAnimationListener instances are removed, so other listeners on the
            // shared animator stay attached.
            animator.listeners?.filterIsInstance<ShowTextAfterAnimationListener>()?.forEach(animator::removeListener)
            (fragment.titleHideAnimator.value as AnimatorSet).addListener(
                ShowTextAfterAnimationListener(fragment, text)
            )
            (fragment.titleHideAnimator.value as AnimatorSet).start()
            Unit
        }

        5 -> {
            // Same wrapping pattern, with the PIN view model's PinStateAction.
            ObservableAction(firstArg as Observable<Unit>, PinViewModel.PinStateAction(this.target as PinViewModel), Functions.EMPTY_ACTION)
        }

        6 -> {
            // The throwable is logged first. The web3 communicator is then told to delete the
            // session with an error built from the same throwable, and only after that report is
            // cancelSafely called on the model's scope.
            val error = firstArg as b_3
            val throwable = error.throwable
            throwable.logError()
            val pm = this.target as DisconnectPm
            pm.web3Communicator.submitDeleteSession(a_2(throwable))
            cancelSafely(pm.scope)
            Unit
        }

        7 -> {
            val error = firstArg as b_3
            val emitter = this.target as ObservableEmitter<*>
            val throwable = error.throwable
            // tryOnError returns false when the emitter is already disposed or terminated. The
            // error then goes to RxJava's global error handler instead of being dropped.
            if (emitter.tryOnError(throwable).not()) {
                ErrorHooks.onError(throwable)
            }
            Unit
        }

        8 -> {
            val selector = this.target as AssetSelectorViewModel
            // The message is read from the resource repository by numeric id. The error is created
            // for the current selection store and is the value this branch returns.
            val message = selector.resourceRepository.getString(2131952390)
            selector.errorFactory.create(selector.selectionStore, message)
        }

        9 -> {
            val presenter = this.target as MainScreenPresenter
            // Order matters: the ObservableAction wrapper is built first and switchMapSingle is
            // applied to it, so ResubscribeMapper runs downstream of the presenter's
            // LockedConsumer. A newer emission cancels the previous Single.
            val action = ObservableAction(
                firstArg as Observable<Unit>,
                MainScreenPresenter.LockedConsumer<Unit>(presenter),
                Functions.EMPTY_ACTION
            )
            (action as Observable<Unit>).switchMapSingle(MainScreenPresenter.ResubscribeMapper<Unit, Unit>(presenter))
        }

        10 -> {
            // Wraps the stream with the wallet view model's ClearStateConsumer.
            ObservableAction(firstArg as Observable<Unit>, WalletViewModel2.ClearStateConsumer(this.target as WalletViewModel2), Functions.EMPTY_ACTION)
        }

        else -> {
            (this.target as TransactionDetailsFragment).binding.btShare.hide()
            // Fallback for unknown kinds hides the share button on the app.ui.txdetails fragment.
            Unit
        }
    }
}
