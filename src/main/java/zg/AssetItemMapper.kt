/*
 * Turns one selected market item into a Single that takes the first balances value and the first
 * wallets value, each by firstOrError, which fails with NoSuchElementException if that source
 * completes empty. It zips both with the item through ActionControl into the item paired with its
 * asset options.
 */
package zg

import controls.ActionControl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import assets.AssetOption
import dialogs.MarketListItem as MarketItem
import app.bundle.applySingleSchedulers

class AssetItemMapper(
    private val presenter: MarketPresenter,
) : Function<MarketItem, Single<Pair<MarketItem, List<AssetOption>>>> {
    override fun apply(item: MarketItem): Single<Pair<MarketItem, List<AssetOption>>> {
        val balances = presenter.balanceRepository.observeBalances()
        val balanceSource = balances.firstOrError()
        val wallets = presenter.walletRepository.observeWallets()
        return Single.zip(balanceSource, wallets.firstOrError(), ActionControl(5, presenter, item))
            .applySingleSchedulers()
    }
}
