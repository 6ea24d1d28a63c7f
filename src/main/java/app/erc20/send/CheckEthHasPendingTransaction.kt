/*
 * Resolves the chain id of an EVM wallet or ERC-20 token and scans that chain's stored
 * transactions. It returns a failure wrapping PendingTransactionException if any of them is still
 * a pending send.
 */
package app.erc20.send

import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction3.WalletDao
import app.wallet.error.PendingTransactionException
import app.wallet10.Wallet
import app.result.TaskResult
import app.result.TaskResult.NoWalletResult
import app.result.TaskResult.TaskFailure
import app.transaction.TransactionType as TransactionStatus

internal class CheckEthHasPendingTransaction(
    private val evmGateway: WalletDao
) {

    suspend operator fun invoke(wallet: Wallet): TaskResult {
        // Any other wallet type throws IllegalArgumentException instead of returning a result.
        val chainId = when (wallet) {
            is EvmWallet -> wallet.chainId
            is EvmErc20Token -> wallet.chainId
            else -> throw IllegalArgumentException()
        }
        return if (evmGateway.getTransactions(chainId).any { it.type == TransactionStatus.SEND_PENDING }) {
            TaskFailure(PendingTransactionException())
        } else {
            // No pending send was found on the chain, so the check passes.
            NoWalletResult
        }
    }


}
