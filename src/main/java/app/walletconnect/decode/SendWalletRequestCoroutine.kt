package app.walletconnect.decode

import app.transaction3.FeeEstimate
import app.transaction3.FeeType
import java.math.BigInteger

class SendWalletRequestCoroutine(private val dependencies: RequestDependencies, private val chainId: Long, private val from: String?, private val to: String?, private val value: BigInteger, private val data: String?) {
    // The chain's gas price as a legacy fee (read as gasLimit by TransactionParamsBuilder; no base or priority fee).
    suspend operator fun invoke() = FeeEstimate(FeeType.LEGACY, null, dependencies.evmGateway.getGasPrice(chainId), null, null, BigInteger.ZERO, BigInteger.ZERO, "wei")

}
