/*
 * Handles a view click by running one of eight actions on a stored target, chosen by an integer
 * kind. onClick casts the target to the type that kind expects. It then sends a navigation
 * command, emits into a relay, calls a stored callback, toggles a switch or dismisses a dialog.
 * Only kind 5 reads the clicked view. Any kind outside 0 to 7 dismisses an InfoDialogFragment.
 */
package app.cylevan

import android.view.View
import android.widget.TextView
import app.base3.AddWalletsAdapter as WalletItemAdapter
import app.exchange.ui.NewExchangeFragment
import exchange2.ExchangeInputBaseModel
import app.ralsatec.RalsaTecFragment
import app.ralsatec.WalletSyncViewModel
import app.event.UiEvent as NavigationCommand
import app.receive.ReceiveFragment
import app.relay.emit
import app.relay.emitTo
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.ui.holders.SupportViewHolder
import wallet.bitcoin2.BtcWallet
import app.wallet10.Wallet
import app.walletdetails.WalletDetailsPagerFragment
import infodialog.InfoDialogFragment
import io.noone.androidwallet.ui.receive.ReceiveViewModel
import io.noone.androidwallet.ui.wallet_details.WalletDetailsPagerViewModel

/**
 * Click listener that runs one of several UI actions on [target], selected by [kind].
 */
class UiClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val q: Any = target
        when (kind) {
            // Kind 7 sends a Back command through the receive view model's navigation channel.
            7 -> (((q as ReceiveFragment).requireViewModel() as ReceiveViewModel)).navigationCommands.send(
                NavigationCommand.Back
            )

            // Kind 6 calls the model's stored listener with the model's own type.
            6 -> (q as ExchangeInputBaseModel).run {
                val onBrareNiaClickListener1 = onBrareNiaClickListener
                val type1 = type
                onBrareNiaClickListener1(type1)
            }

            // Kind 5 needs the clicked view to be a TextView.
            5 -> {
                run {
                    val f = RalsaTecFragment.FACTORY
                    val text: CharSequence? = (view as TextView).text
                    // A null text emits nothing. Any other text, empty included, goes to the
                    // balanceState relay.
                    if (text != null) {
                        run {
                            val entity: CharSequence = text
                            ((((q as RalsaTecFragment).obtainViewModel() as WalletSyncViewModel)).balanceState).emit(
                                entity
                            )
                        }
                    }
                    return
                }
            }

            4 -> {
                val c = NewExchangeFragment.sharedCache
                // Emits Unit into the fee relay, as a signal with no payload.
                Unit.emitTo(
                    ((((q as NewExchangeFragment).obtainViewModel() as app.exchange.ui.SendViewModel)).assetFeeRelay)
                )
            }

            // Kind 3 flips the holder's enabled switch, whatever its current state.
            3 -> (((q as WalletItemAdapter.WalletItemViewHolder).binding.switchEnabled).toggle())

            2 -> (q as SupportViewHolder).onTryAgainClickListener()

            // Kind 1 sends the wallet id to a different channel depending on the current wallet
            // type.
            1 -> {
                run {
                    val viewModel: WalletDetailsPagerViewModel =
                        (q as WalletDetailsPagerFragment).requireViewModel()
                    // Reads the current wallet, which is nested two value levels deep in the flow.
                    // It may be null.
                    val wallet: Wallet? = viewModel.walletFlow.value.value
                    if (wallet is BtcWallet) {
                        val id: String = viewModel.walletId
                        viewModel.titleLiveData.send(id)
                        // Returning here keeps a BtcWallet from also reaching the Tron check. Any
                        // other type, or null, sends nothing.
                        return
                    }
                    if (wallet is Trc20Token || wallet is TronWallet) {
                        val id: String = viewModel.walletId
                        viewModel.subtitleLiveData.send(id)
                    }
                    return
                }
            }

            0 -> {
                run {
                    val viewModel: SendViewModel =
                        (q as CyleVanDialog).presentationModel
                    // Kind 0 emits Unit into the dialog's sendRequest.
                    Unit.emitTo(viewModel.sendRequest)
                    return
                }
            }

            else -> (q as InfoDialogFragment).dismiss()
        }
    }
}
