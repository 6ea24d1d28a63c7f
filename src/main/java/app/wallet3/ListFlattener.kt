/*
 * Flattens nested asset lists into one, keeping outer then inner order.
 */
package app.wallet3

import app.asset4.Asset
import io.reactivex.rxjava3.functions.Function

object ListFlattener : Function<List<List<Asset>>, List<Asset>> {
    override fun apply(list: List<List<Asset>>) = list.flatten()
}
