package app.ui2

import io.reactivex.rxjava3.core.Flowable

/** What a scan is for: the asset ids whose addresses it takes (one for an asset's address scan, none for any). */
class ScanConfig(private val args: QrScanFragment.Factory.ScanArgs) {
    fun observe(): Flowable<List<String>> =
        Flowable.just(listOfNotNull((args as? QrScanFragment.Factory.ScanArgs.AssetAddress)?.assetId))
}
