package app.walletconnect.decode

import java.math.BigInteger

class DecodeParamsStep4Continuation(
    private val useCase: RequestDependencies,
    private val chainId: Long,
    private val fromAddress: String,
    private val toAddress: String,
    private val value: BigInteger
) {

    /**
     * Passes the from and to addresses and the value to the gateway unchanged, under the given
     * chain id.
     */
    suspend operator fun invoke(): Any =
        useCase.evmGateway.insertTokenBalance(chainId, fromAddress, toAddress, value)
}
