package app.solana.transfer

import kotlinx.coroutines.CoroutineScope
import java.math.BigInteger

/** The SOL send's fee step (app.text.CriteriaRouter): the network's current fee (lamports per signature). */
class SolanaFeeRequest(private val useCase: SolanaTransferUseCase) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger = useCase.gateway.getFee()
}
