/*
 * Joins the assets' lowercase symbols, or their short names when there is no symbol, into one
 * comma-separated string of at most 100 characters.
 */
package app.analytics3

import app.asset4.Asset
import io.reactivex.rxjava3.functions.Function

object AssetNameListMapper : Function<List<Asset>, String> {
    override fun apply(filteredAssets: List<Asset>): String {
        val symbolNames = filteredAssets.map { asset ->
            asset.toAssetIcons().symbol ?: asset.shortName
        }.map { it.lowercase() }

        // The list's toString gives "[btc, eth]", and the regex drops the brackets and all
        // whitespace, which leaves "btc,eth".
        var result = symbolNames
            .toString()
            .replace(Regex("^\\[|]|\\s"),"")

        if (result.length > 100) {
            result = result.substring(0, 100)
        }
        return result
    }
}
