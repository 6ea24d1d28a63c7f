/*
 * Maps a credential to walletDao.observeWalletsByCredential for its failedAttempts value, the
 * amount as a base-10 string and era.id, returned untyped as Any.
 */
package app.cardano

import app.ada.FixedFeeOption as AdaWalletItem
import db.UserProfile as Credential
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

class AddressBalanceMapper(
    private val gateway: CardanoGateway,
    private val amount: BigInteger,
    private val era: AdaWalletItem.Era,
) : Function<Credential, Any> {
    override fun apply(it: Credential): Any =
        gateway.walletDao
            .observeWalletsByCredential(it.failedAttempts, amount.toString(10), era.id)
}
