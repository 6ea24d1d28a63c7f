/*
 * Provides either the AppDatabase's TON token DAO (case 0, passed through
 * ValidationUtils.checkNonNullProvides) or a new BalanceAlertState built from the provider's
 * SessionRepository (any other index). The constructor picks the case: the ModuleMarker overload
 * sets 0 and the provider-only overload sets 1.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.api3.SessionRepository
import app.domain.interactors.BalanceAlertState
import app.di2.ValidationUtils

public class TransactionDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    /**
     * The provider is read afresh on each call.
     */
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.tonTokenDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> {
            val instance = `provider`.`get`() as SessionRepository
            BalanceAlertState(instance)}
    }

    public constructor(provider: InstanceProvider<*>) : this(provider, 1)

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
