/*
 * Fetches the nonce of the transaction's sender on the given chain; a null from throws
 * NullPointerException.
 */
package app.walletconnect.decode

import java.math.BigInteger

class DecodeParamsStep1Continuation(
    private val paramsSource: RawEthTransactionParams,
    private val useCase: RequestDependencies,
    private val chainId: Long
) {

    suspend operator fun invoke(): BigInteger =
        useCase.evmGateway.getNonce(chainId, paramsSource.from!!)
}
