package app.gateway

import preset.PresetRecord
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/**
 * Looks up a preset by profile PIN and type name.
 */
internal class CredentialNameMapper(
    val owner: CryptoOperationRepository,
    val type: PresetRecord.Kind
) : Function<Int, Flowable<Any>> {

    /**
     * The key is the enum name, so renaming a Type constant changes lookups.
     */
    override fun apply(credentialId: Int): Flowable<Any> = owner.cryptoOperationPresetDataDao.getByTypeAndKey(credentialId, type.name)

}
