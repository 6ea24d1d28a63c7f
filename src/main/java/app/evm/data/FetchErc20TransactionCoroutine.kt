/*
 * Resolves one ERC-20 token transaction for the given token address on the transfer's chain. It
 * takes the first wallet emitted for the chain id and tries a credential lookup by name, where any
 * exception is logged and treated as no credential. The full token transaction list is always
 * loaded on IO.
 */
package app.evm.data

import app.conversion.TransactionMapper
import app.data.state.Optional
import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmErc20Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

class FetchErc20TransactionCoroutine(
    private val gateway: EvmDataGateway,
    private val transfer: EvmErc20Token,
    private val tokenAddress: String
) {

    suspend operator fun invoke(): Erc20TokenTransaction {
        val wallet = gateway.observeWallet(transfer.chainId).first().value!!
        val credential = try {
            Optional(gateway.findCredentialByName(tokenAddress, wallet))
        } catch (e: Exception) {
            Timber.tag("EvmGateway")
            Timber.e(e)
            Optional(null)
        }
        val all = withContext(Dispatchers.IO) { FetchTokenTransactions(gateway, transfer).invoke() }
        // A found credential is mapped directly; otherwise the list entry with a matching hash and
        // contract address is used, and first throws if there is none.
        return credential.value?.let { TransactionMapper.toTokenTransaction(it, wallet, transfer) }
            ?: all.first { it.hash == tokenAddress && it.contractAddress == transfer.contractAddress }
    }
}
