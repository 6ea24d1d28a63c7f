package app.solana.transfer

import app.transaction4.AccountInfoModel
import kotlinx.coroutines.CoroutineScope

/** The SOL send's account step (app.text.CriteriaRouter): the sending account's info (its balance). */
class SolanaBalanceRequest(private val useCase: SolanaTransferUseCase) : suspend (CoroutineScope) -> AccountInfoModel {
    override suspend fun invoke(scope: CoroutineScope): AccountInfoModel = useCase.gateway.fetchAccountInfo()
}
