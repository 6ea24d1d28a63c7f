/*
 * Supplies, by caseIndex, the AppDatabase's credential DAO (0), an AssetDetailItemsBuilder over a
 * ResourcesRepository (1), or a SessionHolder over a TransactionRepository (any other index).
 * Every branch casts the single provider's value, so the provider's type must match the chosen
 * index.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import io.noone.androidwallet.data.database.AppDatabase
import app.assets2.AssetDetailItemsBuilder
import app.resources.ResourcesRepository
import app.api3.TransactionRepository
import app.domain.login.SessionHolder
import app.di2.ValidationUtils

public class CredentialDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.credentialDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            val resourcesRepository = `provider`.`get`() as ResourcesRepository
            AssetDetailItemsBuilder(resourcesRepository)
        }

        else -> {
            val instance = `provider`.`get`() as TransactionRepository
            SessionHolder(instance)}
    }

    public constructor(module: Any?, provider: InstanceProvider<*>, caseIndex: Int) : this(provider, caseIndex)

    /**
     * Delegates with index 1, giving an AssetDetailItemsBuilder; a SessionHolder needs index 2 or
     * another unlisted value through the three-argument constructor.
     */
    public constructor(provider: InstanceProvider<*>) : this(null, provider, 1)
}
