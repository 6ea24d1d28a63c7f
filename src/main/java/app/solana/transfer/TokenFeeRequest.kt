package app.solana.transfer

import kotlinx.coroutines.CoroutineScope
import java.math.BigInteger

/** The SPL token send's fee step (app.text.CriteriaRouter): the network's current fee (lamports per signature). */
class TokenFeeRequest(private val useCase: TokenTransferUseCase) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger = useCase.gateway.getFee()
}
