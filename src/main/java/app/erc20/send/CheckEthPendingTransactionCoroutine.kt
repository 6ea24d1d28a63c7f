package app.erc20.send

import app.result.TaskResult
import app.wallet10.Wallet
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block of the wallet list's pending-transaction check (WalletSortingSingleMapper): runs the EVM check for the
 * wallet or token.
 */
internal class CheckEthPendingTransactionCoroutine(
    private val service: CheckEthHasPendingTransaction,
    private val wallet: Wallet,
) : suspend (CoroutineScope) -> TaskResult {
    override suspend fun invoke(scope: CoroutineScope): TaskResult = service(wallet)
}
