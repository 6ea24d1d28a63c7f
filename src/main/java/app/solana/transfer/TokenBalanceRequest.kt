package app.solana.transfer

import app.transaction4.AccountInfoModel
import kotlinx.coroutines.CoroutineScope

/** The SPL token send's account step (app.text.CriteriaRouter): the sending account's info (its SOL balance, which pays the fee). */
class TokenBalanceRequest(private val useCase: TokenTransferUseCase) : suspend (CoroutineScope) -> AccountInfoModel {
    override suspend fun invoke(scope: CoroutineScope): AccountInfoModel = useCase.gateway.fetchAccountInfo()
}
