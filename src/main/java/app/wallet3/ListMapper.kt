/*
 * Deletes assets with the given identifiers through the DAO, keeping only completion or error.
 */
package app.wallet3

import app.coinrate.AssetDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class ListMapper(private val service: AssetDao) : Function<List<String>, Completable> {
    override fun apply(list: List<String>) = service.deleteByIds(list).ignoreElement()
}
