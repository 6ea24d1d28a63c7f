package walletflow

import app.asset4.Asset
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import swap.SwapViewModel
import java.math.BigDecimal

/**
 * The balance of the account's wallet of [asset], read from the stored wallet keys (wallet id, asset id): empty when
 * the account holds no wallet of it.
 */
class AssetWalletFunction(private val asset: Asset, private val viewModel: SwapViewModel) :
    Function<List<Pair<String, String>>, SingleSource<Optional<BigDecimal>>> {
    override fun apply(keys: List<Pair<String, String>>): SingleSource<Optional<BigDecimal>> {
        val walletId = keys.firstOrNull { it.second == asset.identifier }?.first ?: return Single.just(Optional(null))
        return viewModel.walletsRepository.observeWalletsForAsset(asset.identifier)
            .first(emptyList())
            .map { wallets -> Optional(wallets.firstOrNull { it.id == walletId }?.balance) }
    }
}
