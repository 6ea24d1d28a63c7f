package app.gateway

import androidx.core.graphics.toColorInt
import app.asset4.AssetAppearance
import app.asset4.AssetColors
import app.assets3.TickerColors
import io.reactivex.rxjava3.functions.Function

object AlertColorMapper : Function<HashMap<String, TickerColors>, List<AssetAppearance>> {

    /**
     * Entries lacking either theme are dropped first, which is why the non-null assertions on dark
     * and light below cannot fail for kept entries.
     */
    override fun apply(colors: HashMap<String, TickerColors>): List<AssetAppearance> =
        colors.filterValues { it.isComplete() }.map { (symbol, color) ->
            AssetAppearance(
                darkColors = AssetColors(
                    backgroundColor = color.dark!!.background.toColorInt(),
                    backgroundAngle = color.dark.angle ?: 0,
                    iconColors = color.dark.colors?.map { it.toColorInt() } ?: listOf(),
                ),
                lightColors = AssetColors(
                    backgroundColor = color.light!!.background.toColorInt(),
                    backgroundAngle = color.light.angle ?: 0,
                    iconColors = color.light.colors?.map { it.toColorInt() } ?: listOf(),
                ),
                symbol = symbol,
                name = ""
            )
        }
}
