package app.ripple.usecase

import app.ripple.criteria.XrpTransferCriteria
import kotlinx.coroutines.CoroutineScope
import java.math.BigInteger

/** The sending account's balance on the ledger, in drops (app.text.CriteriaRouter's XRP send checks the reserve against it). */
class RippleAccountRequest(
    private val useCase: RippleTransferTransactionUseCase,
    private val criteria: XrpTransferCriteria,
) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger = useCase.rippleGateway.fetchWalletBalance()
}
