/*
 * Maps a profile to the wallets walletDao observes for its failedAttempts value and this mapper's
 * fixed index.
 */
package app.cardano

import db.UserProfile
import reactive.functions.Function

internal class TokenAmountMapper(
    private val index: Int,
    private val gateway: CardanoGateway
) : Function<UserProfile, Any> {
    override fun apply(value: UserProfile): Any =
        gateway.walletDao.observeWalletsByIndex(
            value.failedAttempts,
            index
        )
}
