package app.dapp.disconnect

import app.base.BasePresenter
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.WalletKit
import session3.Web3EventHub

class DisconnectPm(
    val topic: String,
    val web3Communicator: Web3EventHub,
) : BasePresenter() {

    val closeCommand = command<Unit>()

    /** The model's coroutines; a failed disconnect cancels them (app.transaction.preview.TxDetailsHandlers kind 6). */
    val scope = kotlinx.coroutines.MainScope()

    // Disconnects the session identified by the topic through the sign client.
    val disconnectState = action<Unit> {
        doOnNext {
            val disconnectParams = Wallet.Params.SessionDisconnect(topic)
            // Both callbacks trigger closeCommand, so the dialog closes whether the disconnect
            // call reports success or failure.
            WalletKit.disconnectSession(
                disconnectParams,
                { closeCommand.trigger() },
                { closeCommand.trigger() },
            )
        }
    }

    /**
     * Closes the dialog without disconnecting anything.
     */
    val errorState = action<Unit> {
        doOnNext { closeCommand.trigger() }
    }
}
