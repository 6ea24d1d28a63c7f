/*
 * Forwards the first asset of each incoming list downstream as an Optional, which is empty for an
 * empty list.
 */
package app.litecoin.data

import app.common.Optional
import db.AssetInfo
import kotlinx.coroutines.flow.FlowCollector

class FirstAssetCollector<T>(
    private val collector: FlowCollector<Optional<AssetInfo>>
) : FlowCollector<List<AssetInfo>> {

    override suspend fun emit(value: List<AssetInfo>) {
        collector.emit(Optional(value.firstOrNull()))
    }
}
