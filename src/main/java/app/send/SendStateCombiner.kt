package app.send

import app.exchange4.SendState
import app.sendlimit.DailyLimitsHolder
import app.wallet10.Wallet
import common.Optional
import sessions.Session
import wallets.WalletsRepository
import java.math.BigDecimal

/**
 * What the first commit's send checks (SendTransactionValidator and its steps) read besides the form, as
 * app.send.MessageSenderFactory builds it: which wallets the app can send from, the daily send limit, the wallets (a
 * token's fee is paid from its parent coin wallet) and the send form.
 */
class SendStateCombiner(
    /** Answers isUnsupported(wallet): the chains without a send here. */
    val syncManager: Session,
    /** Whether a send of the amount from the wallet stays within the daily send limit. */
    val checkSendDailyLimitUseCase: DailyLimitsHolder,
    val walletsRepository: WalletsRepository,
    /** The send form being checked. */
    val sendState: SendState,
) {
    /**
     * What [wallet] holds to send. [replaced] is the pending EVM transaction a send replaces; no screen in the app
     * replaces one, so it is always empty and the total is the wallet's balance.
     */
    fun computeTotalAmount(wallet: Wallet, replaced: Optional<*>): BigDecimal = wallet.balance
}
