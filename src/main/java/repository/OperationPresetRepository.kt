package repository

import common.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import preset.PresetRecord

/** The account's saved operation presets (app.gateway.CryptoOperationRepository implements it). */
interface OperationPresetRepository {
    /** The preset of [kind] saved for the account, empty while there is none; emits again when it changes. */
    fun observePreset(kind: PresetRecord.Kind): Flowable<Optional<PresetRecord>>

    /** Saves [record] for the account, in place of the one of the same kind. */
    fun savePreset(record: PresetRecord): Completable
}
