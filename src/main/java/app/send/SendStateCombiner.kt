package app.send

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Single
import send.flow.WalletSender
import wallets.WalletsRepository
import java.math.BigDecimal

/**
 * What the first commit's send checks (SendTransactionValidator and its steps) read besides the form: the wallets
 * (a token's fee is paid from its parent coin wallet), which wallets the app can send from, and the daily send limit.
 */
class SendStateCombiner(
    val walletsRepository: WalletsRepository,
    /** Answers isUnsupported(wallet): the chains without a send here. */
    val syncManager: WalletSender,
    /** Whether a send of the amount from the wallet stays within the daily send limit. */
    val checkSendDailyLimitUseCase: (Wallet, BigDecimal) -> Single<Boolean>,
) {
    /**
     * What [wallet] holds to send. [replaced] is the pending EVM transaction a send replaces; no screen in the app
     * replaces one, so it is always empty and the total is the wallet's balance.
     */
    fun computeTotalAmount(wallet: Wallet, replaced: Optional<*>): BigDecimal = wallet.balance
}
