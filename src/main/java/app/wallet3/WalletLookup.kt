/*
 * Sorts balances with the update sorting use case, then applies the result to the constructor's
 * wallets.
 */
package app.wallet3

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

class WalletLookup(private val repository: AssetBalanceRepository, private val wallets: List<Wallet>)
    : Function<List<Wallet>, List<Wallet>> {
    override fun apply(balanceList: List<Wallet>) = repository.updateSortingUseCase.sort(balanceList)
        .applyTo(wallets)
}
