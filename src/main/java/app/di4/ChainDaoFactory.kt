/*
 * Selects among four products by caseIndex, holding its dependency as Any so that one class can
 * wrap either a provider or a module. Indexes 0 to 2 read the ripple wallet DAO, a DataStoreHolder
 * or a LoginCredentialsUseCase from an InstanceProvider. Any other index needs an AddressModule
 * and returns a new AddressUtils.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.domain.gateway.DataStoreGateway
import app.domain.interactors.DataStoreHolder
import app.api3.TransactionRepository
import app.scheduler.SchedulerProvider
import app.credentials.LoginCredentialsUseCase
import app.address.AddressModule
import app.util.AddressUtils
import app.di2.ValidationUtils

public class ChainDaoFactory(
    private val `provider`: Any,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = (`provider` as InstanceProvider<*>).`get`() as AppDatabase
            val providesInstance = instance.rippleWalletDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            val instance = (`provider` as InstanceProvider<*>).`get`() as DataStoreGateway
            DataStoreHolder(instance)
        }

        2 -> {
            val instance = (`provider` as InstanceProvider<*>).`get`() as TransactionRepository
            // A fresh SchedulerProvider is created for each use case; only the
            // TransactionRepository comes from the provider.
            LoginCredentialsUseCase(instance,
        SchedulerProvider())
        }

        else -> {
            (`provider` as AddressModule).javaClass
            AddressUtils()}
    }

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
