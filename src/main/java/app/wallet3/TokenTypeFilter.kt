/*
 * Converts database rows to assets through a new AppStorage instance and keeps only TOKEN-category
 * ones.
 */
package app.wallet3

import app.asset4.Asset
import app.asset4.AssetCategory
import db.DbAsset
import app.storage.AppStorage
import io.reactivex.rxjava3.functions.Function

object TokenTypeFilter : Function<List<DbAsset>, List<Asset>> {
    override fun apply(braviVik: List<DbAsset>) = braviVik.map(AppStorage()::toAsset)
        .filter { it.category === AssetCategory.TOKEN }
}
