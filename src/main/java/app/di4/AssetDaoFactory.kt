/*
 * Creates, on each get() call, either the AppDatabase's TRC-20 token transaction DAO or a new
 * WalletAnalytics wrapping the provider's PriceAlertAnalyticsTracker. The DAO (case 0) is checked
 * through ValidationUtils.checkNonNullProvides; any other index gives the analytics wrapper. The
 * constructor used fixes the case: the ModuleMarker form selects 0 and the provider-only form
 * selects 1.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.analytics.WalletAnalytics
import app.di2.ValidationUtils

public class AssetDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.trc20TokenTransactionDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> {
            val instance = `provider`.`get`() as PriceAlertAnalyticsTracker
            WalletAnalytics(instance)}
    }

    public constructor(provider: InstanceProvider<*>) : this(provider, 1)

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
