package assetlist

import app.asset4.Asset
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The asset list screen's model: an asset the user picks goes out on [AssetSelection.selectedAssets]
 * (app.erc20.send.PipelineStep's consumer hands each picked asset on).
 */
class AssetListViewModel {
    val assetSelection = AssetSelection()

    class AssetSelection {
        /** The assets picked, in the order they were picked. */
        val selectedAssets: PublishSubject<Asset> = PublishSubject.create()
    }
}
