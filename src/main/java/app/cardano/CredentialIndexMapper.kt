/*
 * Maps a credential to walletDao.observeTokensByIndex for its id and the fixed index, returning
 * the result untyped as Any.
 */
package app.cardano

import db.UserProfile as Credential
import io.reactivex.rxjava3.functions.Function

class CredentialIndexMapper(
    private val index: Int,
    private val gateway: CardanoGateway,
) : Function<Credential, Any> {
    override fun apply(credential: Credential): Any =
        gateway.walletDao.observeTokensByIndex(credential.id, index)
}
