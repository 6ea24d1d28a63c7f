package tokens

import app.ada.CardanoToken
import app.cardano.CardanoWalletClient
import app.cardano.tokenItems
import io.reactivex.rxjava3.functions.Function6

/** CardanoWalletClient's token wallets (kind 5): the stored token rows priced in the selected fiat. */
class AssetListCombiner(private val client: CardanoWalletClient, private val kind: Int) : Function6<Any, Any, Any, Any, Any, Any, List<CardanoToken>> {
    override fun apply(tokens: Any, wallets: Any, prices: Any, fiat: Any, tokenAssets: Any, coin: Any) =
        tokenItems(client, tokens, wallets, prices, fiat, tokenAssets, coin)
}
