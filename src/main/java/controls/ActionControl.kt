package controls

import app.wallet10.Wallet
import assets.AssetOption
import dialogs.MarketListItem
import io.reactivex.rxjava3.functions.BiFunction
import zg.MarketPresenter

/**
 * The market row that was picked, with the user's wallets that hold one of its assets: the
 * wallets with balances whose key is stored (wallet id, asset id) and whose asset the market lists.
 */
class ActionControl(
    private val kind: Int,
    private val presenter: MarketPresenter,
    private val item: MarketListItem,
) : BiFunction<List<Wallet>, List<Pair<String, String>>, Pair<MarketListItem, List<AssetOption>>> {

    override fun apply(balances: List<Wallet>, keys: List<Pair<String, String>>): Pair<MarketListItem, List<AssetOption>> {
        val stored = keys.toSet()
        val options = balances
            .filter { it.assetId in item.assetIds && Pair(it.id, it.assetId) in stored }
            .map { AssetOption(it.assetId, it) }
        return Pair(item, options)
    }
}
