package app.doge

import kotlinx.coroutines.CoroutineScope
import wallet.doge.DogeTransferCriteria

/** The change address of the sending Dogecoin wallet, which the built transaction pays its change to (app.text.CriteriaRouter). */
class DogeWalletRequest(
    private val useCase: DogeCreateTransferTransaction,
    private val criteria: DogeTransferCriteria,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = useCase.dogeGateway.getChangeAddress(criteria.sendWallet)
}
