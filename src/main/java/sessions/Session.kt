package sessions

import app.wallet10.Wallet

/**
 * What the first commit's send checks ask whether the app can send from a wallet (SendStateCombiner's syncManager,
 * as app.send.MessageSenderFactory hands it in); the send flow's send.flow.WalletSender answers it.
 */
interface Session {
    /** True for a wallet whose chain has no send here. */
    fun isUnsupported(wallet: Wallet): Boolean
}
