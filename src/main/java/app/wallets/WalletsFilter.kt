package app.wallets

import app.models.CreateBalanceAlertModel
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep

// Keeps the wallets whose id is in the list and flags whether the list matches exactly the set of all wallet ids
object WalletsFilter : BiFunctionStep<List<Wallet>, List<String>, CreateBalanceAlertModel> {
    override fun apply(wallets: List<Wallet>, balanceAlerts: List<String>): CreateBalanceAlertModel {
        val walletModels = wallets.filter { balanceAlerts.contains(it.id) }
        // Compared as sets, so order and duplicates are ignored: ids [a, a] against wallets a
        // gives true, and an empty list with no wallets also gives true.
        val totalBalanceSelected = balanceAlerts.toSet() == wallets.map { it.id }.toSet()
        return CreateBalanceAlertModel(ArrayList(walletModels), totalBalanceSelected)
    }
}
