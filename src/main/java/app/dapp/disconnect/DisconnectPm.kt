package app.dapp.disconnect

import app.base.BasePresenter
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import com.valtatix.sign.client.SignClient
import com.valtatix.walletkit.client.c_2
import com.valtatix.walletkit.client.f_2
import com.valtatix.walletkit.client.g_2
import session3.Web3EventHub

class DisconnectPm(
    val topic: String,
    val web3Communicator: Web3EventHub,
) : BasePresenter() {

    val closeCommand = command<Unit>()

    // Disconnects the session identified by the topic through the sign client.
    val disconnectState = action<Unit> {
        doOnNext {
            val relay = c_2.c_3(topic)
            val disconnectParams = com.valtatix.sign.client.a_2.f_2(topic)
            // Both callbacks trigger closeCommand, so the dialog closes whether the disconnect
            // call reports success or failure.
            SignClient.disconnect(
                disconnectParams,
                f_2({ closeCommand.trigger() }, relay),
                g_2({ closeCommand.trigger() }),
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
