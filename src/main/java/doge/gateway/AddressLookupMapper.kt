package doge.gateway

import io.reactivex.rxjava3.functions.Function as l_2
import db.UserProfile
import wallet.doge.ChainOptions

/**
 * RxJava function that stores the given index on the wallet row of the
 * credential and returns whatever `dogeWalletDao.updateWalletBlockHeight(...)`
 * returns.
 */
internal class AddressLookupMapper(
    private val gateway: DogeGateway,
    private val pendingIndex: Int,
    private val type: ChainOptions.AddressType
) : l_2<UserProfile, Any> {
    /**
     * The type field is never used here; only failedAttempts and pendingIndex reach the DAO.
     */
    override fun apply(credential: UserProfile): Any {
        return gateway.dogeWalletDao.updateWalletBlockHeight(
            credential.failedAttempts,
            pendingIndex
        )
    }
}
