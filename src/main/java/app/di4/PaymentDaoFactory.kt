/*
 * Produces, by caseIndex, the AppDatabase's EVM ERC-20 token DAO (0), a CreateSaltForUploadUseCase
 * over a BackupManager (1), or an OfflineStatusMapper over a ResourcesRepository (any other
 * index). Only index 0 has its own secondary constructor. The public primary constructor takes any
 * index directly.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.di2.ValidationUtils
import backup.BackupManager
import backup.usecases.CreateSaltForUploadUseCase
import app.resources.ResourcesRepository
import app.presentation.OfflineStatusMapper

public class PaymentDaoFactory(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    /**
     * A provider whose value does not match the branch's cast fails with ClassCastException at
     * this call, not at construction.
     */
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.evmErc20TokenDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            val instance = `provider`.`get`() as BackupManager
            CreateSaltForUploadUseCase(instance)
        }

        else -> {
            val resourcesRepository = `provider`.`get`() as ResourcesRepository
            OfflineStatusMapper(resourcesRepository)}
    }

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
