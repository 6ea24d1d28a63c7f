package app.wallet3

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Resolves the pending wallet requests in list order, one at a time; any failure fails the whole
 * result.
 */
class GroupAddWalletsPrefetch(private val addWallets: ArrayList<Single<Wallet>>) : Function<MutableList<Wallet>, Single<MutableList<Wallet>>> {
    override fun apply(groupAddWallets: MutableList<Wallet>): Single<MutableList<Wallet>> {
        // Runs the pending requests one after another, then appends the group's wallets
        return Single.concat(addWallets).toList()
            .map(WalletListExtender(groupAddWallets))
    }
}
