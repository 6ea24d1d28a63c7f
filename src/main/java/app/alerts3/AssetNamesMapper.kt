package app.alerts3

import app.asset4.Asset
import io.reactivex.rxjava3.functions.Function

/** Maps assets to their names (app.di2.PipelineFunction kind 10). */
object AssetNamesMapper : Function<List<Asset>, List<String>> {
    override fun apply(assets: List<Asset>): List<String> = assets.map { it.name }
}
