package scanner

import io.reactivex.rxjava3.core.Observable

/** A QR scanner's model: whether it takes codes now (app.wallet5.WalletHelper kind 4 reads the current value). */
interface ScanModel {
    val enabled: Observable<Boolean>
}
