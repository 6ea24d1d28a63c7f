package app.walletconnect.decode

import app.evm.data.EstimateGasCoroutine
import java.math.BigInteger

class DecodeParamsStep4Continuation(
    private val useCase: RequestDependencies,
    private val chainId: Long,
    private val fromAddress: String?,
    private val toAddress: String?,
    private val value: BigInteger
) {

    /**
     * Passes the from and to addresses and the value to the gateway unchanged, under the given
     * chain id.
     */
    // The gas limit the proxy estimates for the call sent from the wallet (fromAddress and toAddress carry its to and data).
    suspend operator fun invoke(): Long =
        EstimateGasCoroutine(useCase.evmGateway, chainId, fromAddress.orEmpty(), value, toAddress.orEmpty()).invoke()
}
