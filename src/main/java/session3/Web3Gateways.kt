/*
 * Holds the EVM and Solana data sources that the coroutine wrappers call. Its companion supplies
 * the EIP-155 events and methods that NamespacesCombiner advertises for every EVM chain.
 */
package session3

import app.evm.data.EvmDataGateway as WalletDao
import app.transaction4.SessionRepository

class Web3Gateways(
    val evmGateway: WalletDao,
    val solanaGateway: SessionRepository,
) {
    companion object {
        val events: List<String> =
            listOf(
                "chainChanged",
                "accountsChanged",
            )
        val methods: List<String> =
            listOf(
                "eth_sendTransaction",
                "personal_sign",
                "eth_sign",
                "eth_signTransaction",
                "eth_signTypedData_v4",
                "eth_signTypedData_v3",
                "eth_signTypedData",
            )
    }
}
