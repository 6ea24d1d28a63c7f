package app.solana.transfer

import kotlinx.coroutines.CoroutineScope
import java.math.BigInteger

/** The account's SOL balance in lamports, as the network gives it (app.text.CriteriaRouter's SOL send). */
class SolanaBalanceRequest(private val useCase: SolanaTransferUseCase) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger = useCase.gateway.fetchAccountInfo().balance
}
