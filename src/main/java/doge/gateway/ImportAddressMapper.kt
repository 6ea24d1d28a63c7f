package doge.gateway

import io.reactivex.rxjava3.functions.Function as l_2
import db.UserProfile
import wallet.doge.ChainOptions
import java.math.BigInteger

/**
 * RxJava function that stores the decimal form of the given number and the
 * "P2PKH" type on the wallet row. Returns whatever
 * `dogeWalletDao.updateWalletCredential(...)` returns.
 */
internal class ImportAddressMapper(
    private val gateway: DogeGateway,
    private val formedWif: BigInteger,
    private val type: ChainOptions.AddressType
) : l_2<UserProfile, Any> {
    /**
     * The type field is ignored; "P2PKH" is always written.
     */
    override fun apply(credential: UserProfile): Any {
        // toString(10) stores the number in decimal, for example 255 becomes "255".
        return gateway.dogeWalletDao.updateWalletCredential(
            credential.failedAttempts,
            formedWif.toString(10),
            "P2PKH"
        )
    }
}
