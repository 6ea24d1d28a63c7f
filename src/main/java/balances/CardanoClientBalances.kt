package balances

import app.cardano.CardanoWalletClient
import app.cardano.walletItems
import app.ada.FixedFeeOption
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4

/** CardanoWalletClient's wallet list (kind 1): the stored wallet rows priced with the ADA rate in the selected fiat. */
class WalletItemsCombiner(private val client: CardanoWalletClient, private val kind: Int) : Function4<Any, Any, Any, Any, List<FixedFeeOption>> {
    override fun apply(rows: Any, prices: Any, fiat: Any, coin: Any): List<FixedFeeOption> = walletItems(client, rows, prices, fiat, coin)
}

/** The native assets the backend describes (kind 2): unit (policy id + asset name, hex) -> the asset. */
class AssetsResultMapper(private val client: CardanoWalletClient, private val kind: Int) :
    Function<List<app.remote.dto.AssetInfo>, Map<String, app.remote.dto.AssetInfo>> {
    override fun apply(assets: List<app.remote.dto.AssetInfo>): Map<String, app.remote.dto.AssetInfo> =
        assets.filter { it.asset != null }.associateBy { it.asset!! }
}
