/*
 * Converts a map of ticker color schemes keyed by symbol into asset appearances for RxJava
 * pipelines, keeping only entries whose isComplete() holds and parsing each color string to an
 * int.
 */
package app.gateway

import androidx.core.graphics.toColorInt
import app.asset4.AssetAppearance
import app.asset4.AssetColors
import app.assets3.TickerColors
import io.reactivex.rxjava3.functions.Function

object AlertColorMapper : Function<HashMap<String, TickerColors>, List<AssetAppearance>> {

    /**
     * Both backgrounds are unwrapped with !!, so every kept entry must have dark and light
     * palettes with backgrounds set; a missing angle becomes 0, missing foreground colors an empty
     * list, and parentAssetId is always empty.
     */
    override fun apply(colors: HashMap<String, TickerColors>): List<AssetAppearance> =
        colors.filterValues { it.isComplete() }.map { (symbol, color) ->
            AssetAppearance(
                dark = AssetColors(
                    background = color.dark!!.background!!.toColorInt(),
                    angle = color.dark!!.angle ?: 0,
                    foreground = color.dark!!.foreground?.map { it.toColorInt() } ?: listOf(),
                ),
                light = AssetColors(
                    background = color.light!!.background!!.toColorInt(),
                    angle = color.light!!.angle ?: 0,
                    foreground = color.light!!.foreground?.map { it.toColorInt() } ?: listOf(),
                ),
                assetId = symbol,
                parentAssetId = ""
            )
        }
}
