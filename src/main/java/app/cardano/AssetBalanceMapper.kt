/*
 * Maps a credential to the result of tokenDao.removeToken for its failedAttempts value, the asset
 * name and the amount as a base-10 string.
 */
package app.cardano

import db.UserProfile as Credential
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

class AssetBalanceMapper(
    private val gateway: CardanoGateway,
    private val assetName: String,
    private val amount: BigInteger,
) : Function<Credential, Any> {
    override fun apply(it: Credential): Any =
        gateway.tokenDao.removeToken(it.failedAttempts, assetName, amount.toString(10))
}
