package wallet

import asset.PresetAsset
import common.Optional
import io.reactivex.rxjava3.core.Observable

/** What a screen opened over another one keeps while it is open (app.swap2.SwapViewModel): the asset it was asked to open with. */
interface WalletRepository {
    /** The asset the screen was asked to open with, empty when none. */
    fun observePresetAsset(): Observable<Optional<PresetAsset>>

    /** Forgets what it keeps (when that screen's model is torn down). */
    fun clear()
}
