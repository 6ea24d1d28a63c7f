package app.storage

import app.coinrate.AssetDao
import app.wallet10.ImagesUrlsEntity
import io.reactivex.rxjava3.core.Single

/** The stored assets' images (table assets), which the inbox's rows show for the assets they name. */
class BalanceRepository(private val assetDao: AssetDao) {
    /** The light and dark logos of the stored assets among [ids]; an asset that isn't stored has none. */
    fun loadQuotes(ids: List<String>): Single<List<ImagesUrlsEntity>> =
        assetDao.getByIds(ids).firstOrError().map { assets -> assets.map { ImagesUrlsEntity(it.id, it.lightLogo, it.darkLogo) } }
}
