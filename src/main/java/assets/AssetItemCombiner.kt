package assets

import app.ada.CardanoToken
import app.cardano.CardanoWalletClient
import app.cardano.tokenItems
import common.Optional
import io.reactivex.rxjava3.functions.Function6

/** CardanoWalletClient's token wallet of one asset (kind 1): its stored row priced in the selected fiat, if stored. */
class AssetItemCombiner(private val client: CardanoWalletClient, private val kind: Int) : Function6<Any, Any, Any, Any, Any, Any, Optional<CardanoToken>> {
    override fun apply(token: Any, wallets: Any, prices: Any, fiat: Any, tokenAssets: Any, coin: Any) =
        Optional(tokenItems(client, token, wallets, prices, fiat, tokenAssets, coin).firstOrNull())
}
