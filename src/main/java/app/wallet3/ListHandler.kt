/*
 * Passes a wallet list through the repository's default sort use case and returns its result.
 */
package app.wallet3

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

class ListHandler(private val repository: AssetBalanceRepository) : Function<List<Wallet>, List<Wallet>> {
    override fun apply(balanceList: List<Wallet>) = repository.defaultSortWalletsUseCase.sort(balanceList)
}
