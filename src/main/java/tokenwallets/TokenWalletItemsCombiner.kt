package tokenwallets

import app.cardano.CardanoWalletClient
import common.Optional
import db.AssetInfo
import io.reactivex.rxjava3.functions.Function4

/** CardanoWalletClient's token transfers (kind 4): the stored rows, once the ADA asset that prices them is stored. */
class TokenWalletItemsCombiner(private val client: CardanoWalletClient, private val kind: Int) : Function4<Any, Any, Any, Any, List<*>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(transfers: Any, prices: Any, fiat: Any, coin: Any): List<*> =
        if ((coin as Optional<AssetInfo>).value == null) emptyList<Any>() else transfers as List<*>
}
