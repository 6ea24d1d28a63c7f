/*
 * Maps a credential to walletDao.observeWalletsByBalance, keyed by the credential's failedAttempts
 * value and the fixed slot, and returns the result as Any.
 */
package app.cardano

import app.ada.FixedFeeOption as AdaWalletItem
import db.UserProfile as Credential
import io.reactivex.rxjava3.functions.Function

class SlotBalanceMapper(
    private val gateway: CardanoGateway,
    private val slot: Long,
    private val era: AdaWalletItem.Era,
) : Function<Credential, Any> {
    override fun apply(it: Credential): Any =
        gateway.walletDao.observeWalletsByBalance(it.failedAttempts, slot)
}
