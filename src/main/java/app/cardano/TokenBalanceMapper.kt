/*
 * Maps a profile to the tokens walletDao observes for its failedAttempts value and this mapper's
 * fixed index.
 */
package app.cardano

import db.UserProfile
import reactive.functions.Function

internal class TokenBalanceMapper(
    private val index: Int,
    private val gateway: CardanoGateway
) : Function<UserProfile, Any> {
    override fun apply(t: UserProfile): Any =
        gateway.walletDao.observeTokensByWallet(
            t.failedAttempts,
            index
        )
}
