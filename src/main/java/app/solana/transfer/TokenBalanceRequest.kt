package app.solana.transfer

import kotlinx.coroutines.CoroutineScope
import java.math.BigInteger

/** The account's SOL balance in lamports, which pays the token send's fee (app.text.CriteriaRouter's SPL send). */
class TokenBalanceRequest(private val useCase: TokenTransferUseCase) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger = useCase.gateway.fetchAccountInfo().balance
}
