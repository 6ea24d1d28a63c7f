/*
 * Provides either the AppDatabase's fiat currency DAO (case 0, routed through
 * ValidationUtils.checkNonNullProvides) or a new PerAddressSyncMapper around the provider's
 * BitcoinGateway2 (any other index). Passing a ModuleMarker selects 0 and the provider-only
 * constructor selects 1; the marker itself is not stored.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.di2.ValidationUtils
import app.bitcoin.BitcoinGateway2
import currency3.PerAddressSyncMapper

public class ExchangeDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    /**
     * Each call re-reads the provider.
     */
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.fiatCurrencyDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> {
            val instance = `provider`.`get`() as BitcoinGateway2
            PerAddressSyncMapper(instance)}
    }

    public constructor(provider: InstanceProvider<*>) : this(provider, 1)

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
