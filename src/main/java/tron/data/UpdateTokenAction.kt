/*
 * Adds one TRC-20 token for the signed-in credential. The token is wrapped as a single-element
 * collection, converted by toSessionDtos, and only the first result is stored.
 */
package tron.data

import app.transactions2.Trc20Token
import app.shimmer.CollectionUtils

class UpdateTokenAction(
    private val gateway: TronDataGateway,
    private val token: Trc20Token
) {

    suspend fun execute() {
        val walletId = gateway.credentialDao.getIdCredential()

        gateway.trc20TokenDao.addWallet(
            wallet = walletId.toSessionDtos(CollectionUtils.wrapSingleton(token)).first()
        )
    }
}
