package app.solana.transfer

import kotlinx.coroutines.CoroutineScope
import java.math.BigInteger

/** The network's fee per signature in lamports (app.text.CriteriaRouter's SPL send). */
class TokenFeeRequest(private val useCase: TokenTransferUseCase) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger = useCase.gateway.getFee()
}
