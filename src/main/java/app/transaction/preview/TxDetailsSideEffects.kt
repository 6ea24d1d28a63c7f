/*
 * Dispatches one untyped callback by the kind fixed at construction, casting target and firstArg
 * to what the chosen branch needs. Kind 3 acts as a command factory, turning each approved chain
 * operation into the bridge command that answers it. Other branches hide or show buttons, or wrap
 * Observable<Unit> streams with the target's consumers. The rest scroll a list back to its top,
 * send a UI event after cancelling a view model's scope, run a send-confirmation animation, or
 * read an amount from a transaction input.
 */
package app.transaction.preview

import android.animation.AnimatorSet
import app.ada.AdaAddress.Transaction.Input
import app.asset.selector.AssetSelectorViewModel
import app.asset2.AssetsViewModel
import app.base.cancelSafely
import app.bridge.command.ApproveChangeChainAckCommand
import app.bridge.command.ApproveChangeChainCommand
import app.bridge.command.ApproveConnectCommand
import app.bridge.command.DisconnectAccountsCommand
import app.bridge.command.QuotedResponseCommand
import app.bridge.command.StaticResponseCommand
import app.bridge.command.UnsupportedMethodCommand
import cryptochoose.ChooseCryptoScreen
import app.event.UiEvent
import app.pm.send
import app.log.Logger
import app.media.animateAlpha
import app.media.createCollapseAnimator
import app.media.createExpandAnimator
import app.media.hide
import app.media.show
import app.models.AssetItem
import app.pin.PinViewModel
import io.reactivex.rxjava3.internal.functions.Functions
import app.rx.lifecycle.ObservableAction
import app.rx3.SendConfirmFragment
import app.ui.txdetails.TxDetailsFragment as TransactionDetailsFragment
import app.wallet.session.ApproveConnectData
import app.wallet.session.ApproveDisconnectData
import app.wallet.session.ApproveEthAccountsData
import app.wallet.session.ApproveRequestData
import app.wallet.session.ChainOperationData
import app.wallet.session.ChangeChainData
import app.wallet.session.GetChainData
import app.wallet.session.RpcCallData
import io.reactivex.rxjava3.core.Observable
import java.math.BigInteger

class TxDetailsSideEffects(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(firstArg: Any?): Any? = when (kind) {
        0 -> {
            (this.target as TxDetailsFragment).binding.btShare.hide()
            // The argument is ignored, so any emission hides the share button.
            Unit
        }

        1 -> {
            // Wraps the stream with the assets view model's PeriodChangeConsumer.
            ObservableAction(firstArg as Observable<Unit>, AssetsViewModel.PeriodChangeConsumer(this.target as AssetsViewModel), Functions.EMPTY_ACTION)
        }

        2 -> {
            val pinViewModel = this.target as PinViewModel
            // Each Unit is first lifted by PinStateLifter, and the mapped stream, not the raw one,
            // is what the ObservableAction pairs with PinActionConsumer.
            val mapped = (firstArg as Observable<Unit>).map(PinViewModel.PinStateLifter(pinViewModel))
            ObservableAction(mapped, PinViewModel.PinActionConsumer(pinViewModel), Functions.EMPTY_ACTION)
        }

        // Builds the bridge command for the approved data
        3 -> {
            val data = firstArg as ChainOperationData
            // Every request is logged with its data before a command is chosen.
            Logger.d("CommandFactory____createCommand___for ApproveData = $data _")
            // Types are tested top to bottom. ApproveEthAccountsData is rebuilt as
            // ApproveConnectData from its accounts and data, so it shares the connect command. Any
            // unlisted subtype becomes UnsupportedMethodCommand carrying its toString text.
            when (data) {
                is RpcCallData -> StaticResponseCommand(data)
                is ApproveConnectData -> ApproveConnectCommand(data)
                is GetChainData -> ApproveChangeChainCommand(data)
                is ChangeChainData -> ApproveChangeChainAckCommand(data)
                is ApproveEthAccountsData -> ApproveConnectCommand(
                    ApproveConnectData(
                        data.accounts,
                        data.data
                    )
                )
                is ApproveDisconnectData -> DisconnectAccountsCommand(data)
                is ApproveRequestData -> QuotedResponseCommand(data)
                else -> UnsupportedMethodCommand(data.toString())
            }
        }

        4 -> {
            (this.target as ChooseCryptoScreen).run {
                // layoutManager may be null, in which case no scroll happens.
                binding.list.layoutManager?.scrollToPosition(0)
            }
            Unit
        }

        5 -> {
            val data = firstArg as AssetItem
            (this.target as AssetSelectorViewModel).apply {
                // The scope is cancelled before the event is sent. An item with a wallet yields
                // WalletCallerAction, otherwise AssetCallerAction for its asset, and both carry
                // the model's caller.
                cancelSafely(scope)
                val caller = this.caller
                val event = data.wallet?.let {
                    UiEvent.WalletCallerAction(
                        it,
                        caller
                    )
                } ?: UiEvent.AssetCallerAction(data.asset, caller)
                uiEvents.send(event)
            }
            Unit
        }

        6 -> {
            (this.target as SendConfirmFragment).run {
                // Clearing the listener means taps on the avatar do nothing once this branch has
                // run.
                binding.avatar.setOnClickListener(null)

                // Any earlier set is cancelled and the new one is kept in firstAnimatorSet, so
                // repeated calls never leave two sets animating the same views.
                firstAnimatorSet?.cancel()
                val animatorSet = AnimatorSet().apply {
                    playTogether(
                        //full
                        binding.contentBinding.root.animateAlpha(0.4F),
                        binding.statusText.animateAlpha(0f),

                        //time
                        binding.timeText.animateAlpha(0f),
                        createCollapseAnimator(binding.timeText),

                        //send
                        binding.senderText.animateAlpha(1f),
                        createExpandAnimator(binding.senderText),

                        createExpandAnimator(binding.stateIcon)

                    )
                    // The seven animators run together over 250 ms. The content fades to 40%
                    // opacity, the status and time text fade out while the time collapses, the
                    // sender text fades in and expands, and the state icon expands.
                    duration = 250
                }
                firstAnimatorSet = animatorSet
                animatorSet.start()
                binding.stateIcon.run {
                    // The state icon is made visible and its own animation starts once the set has
                    // started.
                    show()
                    playAnimation()
                }
            }
            Unit
        }

        // Quantity of the requested unit, or zero when the input has none
        7 -> {
            (firstArg as Input).amounts
                .firstOrNull { it.unit == this.target as String }
                ?.quantity
                ?: BigInteger.ZERO
        }

        else -> {
            (this.target as TransactionDetailsFragment).binding.tertiaryButton.show()
            // Fallback for unknown kinds shows the tertiary button on the app.ui.txdetails
            // fragment.
            Unit
        }
    }
}
