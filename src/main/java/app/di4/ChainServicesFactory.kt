/*
 * Builds one of four objects from a single InstanceProvider, chosen by caseIndex: the
 * AppDatabase's EVM token transaction DAO (0), an ExchangeItemMapper (1), a LocalStoreRepository
 * over a LocalStore (2), or a DateTimeAgoFormatter over a ResourcesRepository (any other index).
 * The ModuleMarker constructor always selects 0. Other cases are reached by passing the index to
 * the public primary constructor.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.di2.CryptoUtils
import app.di2.ValidationUtils
import app.storage.AppStorage
import app.exchange.mapping.ExchangeItemMapper
import app.api3.LocalStore
import app.data.LocalStoreRepository
import app.resources.ResourcesRepository
import app.presentation.DateTimeAgoFormatter

public class ChainServicesFactory(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.evmTokenTransactionDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            // A new CryptoUtils is made on each call and paired with the provider's AppStorage.
            val instance = CryptoUtils()
            val instance_1 = `provider`.`get`() as AppStorage
            ExchangeItemMapper(instance, instance_1)
        }

        2 -> {
            val instance: LocalStore =  provider.get() as LocalStore
            LocalStoreRepository(instance)
        }

        else -> {
            val resourcesRepository = `provider`.`get`() as ResourcesRepository
            DateTimeAgoFormatter(resourcesRepository)}
    }

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
