package app.gateway

import app.presets.PresetRecord
import db.UserProfile
import io.reactivex.rxjava3.functions.Function

/**
 * Looks up a preset by profile PIN and type name.
 */
internal class CredentialNameMapper(
    val owner: CryptoOperationRepository,
    val type: PresetRecord.Type
) : Function<UserProfile, Any> {

    /**
     * The key is the enum name, so renaming a Type constant changes lookups.
     */
    override fun apply(it: UserProfile) = owner.presetDao.getByTypeAndKey(it.pin, type.name)

}
