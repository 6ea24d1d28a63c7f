package app.ripple.usecase

import kotlinx.coroutines.CoroutineScope
import java.math.BigInteger

/** The XRP send's ledger step (app.text.CriteriaRouter): the last validated ledger index, which bounds the ledgers the payment may land in. */
class RippleReserveRequest(
    private val useCase: RippleTransferTransactionUseCase,
) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger = useCase.gateway.getLedgerIndex()
}
