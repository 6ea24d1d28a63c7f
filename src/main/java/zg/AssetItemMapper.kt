package zg

import controls.ActionControl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import marketlist.MarketItem
import rxutil.applySingleSchedulers

/**
 * Loads balances and wallets for the picked item in parallel and joins them into one Single.
 */
class AssetItemMapper(
    private val presenter: MarketPresenter,
) : Function<MarketItem, Single<*>> {
    override fun apply(item: MarketItem): Single<*> {
        val balances = presenter.balanceRepository.observeBalances()
        val balanceSource = sn.l_2(balances)
        val wallets = presenter.walletRepository.observeWallets()
        // Single.zip fails as a whole if either source fails, and emits nothing then.
        return Single.zip(balanceSource, sn.l_2(wallets), ActionControl(5, presenter, item))
            .applySingleSchedulers()
    }
}
