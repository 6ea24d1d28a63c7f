/*
 * Turns a list of asset identifiers into the DAO publisher that observes rows with those
 * identifiers.
 */
package app.wallet3

import app.coinrate.AssetDao as BaseDao
import db.DbAsset
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

class ListForwarder(private val service: BaseDao) : Function<List<String>, Publisher<List<DbAsset>>> {
    override fun apply(list: List<String>) = service.observeAssetRowsByIds(list)
}
