package app.evm.data

import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmErc20Token

/** The token's transfers from the proxy (fetchTokenTransactions) as the step object FetchErc20TransactionCoroutine runs. */
class FetchTokenTransactions(private val gateway: EvmDataGateway, private val token: EvmErc20Token) {
    suspend operator fun invoke(): List<Erc20TokenTransaction> = fetchTokenTransactions(gateway, token)
}
