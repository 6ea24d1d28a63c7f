/*
 * Builds one of five objects from a single InstanceProvider, chosen by caseIndex: the
 * AppDatabase's asset DAO (0), a BackupStorageHolder (1), an OrderMapper (2), a DataMappers (3),
 * or a SectionFooterModel (any other index). Cases 2 and 3 both read an AppStorage, and case 3
 * also creates its own CryptoUtils.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.di2.CryptoUtils
import app.di2.ValidationUtils
import backup.BackupManager
import backup.usecases.BackupStorageHolder
import app.storage.AppStorage
import app.mapper.OrderMapper
import app.mappers.DataMappers
import app.resources.ResourcesRepository
import app.presentation.SectionFooterModel

public class WalletDaoFactory(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    /**
     * Because each branch casts the provider's value, a provider built for one index throws
     * ClassCastException under another; for example, index 1 with an AppStorage provider fails at
     * the BackupManager cast.
     */
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.assetDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            val instance = `provider`.`get`() as BackupManager
            BackupStorageHolder(instance)
        }

        2 -> {
            val instance = `provider`.`get`() as AppStorage
            OrderMapper(instance)
        }

        3 -> {
            val instance = CryptoUtils()
            val instance_1 = `provider`.`get`() as AppStorage
            DataMappers(instance, instance_1)
        }

        else -> {
            val resourcesRepository = `provider`.`get`() as ResourcesRepository
            SectionFooterModel(resourcesRepository)}
    }

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
