/*
 * Provides either the AppDatabase's Tron wallet DAO (case 0, passed through
 * ValidationUtils.checkNonNullProvides) or a new BalanceAnalytics built around the provider's
 * PriceAlertAnalyticsTracker (every other index). Which one is fixed by the constructor: the
 * ModuleMarker overload picks 0 and the provider-only overload picks 1.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.analytics.BalanceAnalytics
import app.di2.ValidationUtils

public class BalanceDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    /**
     * The provider is queried on every call; no result is kept.
     */
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.tronWalletDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> {
            val instance = `provider`.`get`() as PriceAlertAnalyticsTracker
            BalanceAnalytics(instance)}
    }

    public constructor(provider: InstanceProvider<*>) : this(provider, 1)

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
