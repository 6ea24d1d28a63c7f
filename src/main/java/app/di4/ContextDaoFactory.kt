/*
 * Provides either the AppDatabase's EVM wallet DAO or a BalanceMapperFunction, depending on which
 * public constructor built the factory. The ModuleMarker overload selects 0. The ContextProvider
 * overload selects 1, whose branch reads the ContextProvider's dependency as a Holder and hands it
 * to ContextProvider.provideContext.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import app.buy.Holder
import io.noone.androidwallet.data.database.AppDatabase
import app.di2.ValidationUtils
import app.gateway.BalanceMapperFunction

/**
 * Case 0 needs an InstanceProvider yielding AppDatabase; case 1 needs the provider itself to be a
 * ContextProvider.
 */
public class ContextDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.evmWalletDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> BalanceMapperFunction(ContextProvider.provideContext((`provider` as ContextProvider).dependency as Holder))}
    ;

    /**
     * This compiles only because ContextProvider is an InstanceProvider; the else branch casts it
     * back to reach its dependency.
     */
    public constructor(holder: ContextProvider) : this(holder, 1)

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
