package app.exchange.mapping

import javax.inject.Inject
import storage.AppStorage

/**
 * Exposes the injected AppStorage under the dbAssetMapper name; the class adds no behaviour of its
 * own.
 */
class AssetMapperHolder @Inject constructor(val dbAssetMapper: AppStorage) {
}
