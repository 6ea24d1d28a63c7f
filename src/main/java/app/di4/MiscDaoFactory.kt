/*
 * Picks one of four results by caseIndex, treating its Any-typed dependency differently in each
 * branch. Case 0 reads an InstanceProvider for the fiat currency DAO. An AppComponent or a
 * TonModule is only type-checked before the single WalletMapper or BalanceMapper object is
 * returned. A dagger Factory supplies the Analytics for a new PriceAlertAnalyticsTracker.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.di2.ValidationUtils
import app.component.AppComponent
import app.wallet6.WalletMapper
import app.tracking.Analytics
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.ton.TonModule
import app.wallet.model4.BalanceMapper
import javax.inject.Provider as InstanceProvider

public class MiscDaoFactory(
    private val `provider`: Any,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = (`provider` as InstanceProvider<*>).`get`() as AppDatabase
            val providesInstance = instance.fiatCurrencyDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            (`provider` as AppComponent).javaClass
            WalletMapper
        }

        2 -> {
            // Because of this cast, the dependency must be a dagger Factory, not just an
            // InstanceProvider.
            val instance = (`provider` as InstanceFactory<*>).`get`() as Analytics
            PriceAlertAnalyticsTracker(instance)
        }

        else -> {
            (`provider` as TonModule).javaClass
            BalanceMapper}
    }

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
