package app.walletconnect.decode

import app.asset4.AssetCategory
import java.math.BigInteger

class SendWalletRequestCoroutine(private val dependencies: RequestDependencies, private val chainId: Long, private val from: String?, private val to: String?, private val value: BigInteger, private val data: String?) {
    suspend operator fun invoke() = dependencies.evmGateway.insertTransaction(chainId, AssetCategory.WALLET, null, from, to, value, null, data)

}
