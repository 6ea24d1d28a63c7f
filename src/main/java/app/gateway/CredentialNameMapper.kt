package app.gateway

import preset.PresetRecord
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/**
 * Looks up the presets of one credential (its id_credential) and type name.
 */
internal class CredentialNameMapper(
    val owner: CryptoOperationRepository,
    val type: PresetRecord.Kind
) : Function<Int, Flowable<Any>> {

    /**
     * The key is the enum name, so renaming a Kind constant changes lookups.
     */
    override fun apply(credentialId: Int): Flowable<Any> = owner.cryptoOperationPresetDataDao.getByTypeAndKey(credentialId, type.name)

}
