/*
 * Produces one of two injectable objects, picked by the caseIndex fixed when the factory is built.
 * Case 0 returns the AppDatabase's Solana transaction DAO after passing it through
 * ValidationUtils.checkNonNullProvides. Every other index wraps the provider's DeviceGateway in a
 * new DeviceGatewayHolder.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.domain.gateway.DeviceGateway
import devices.gateway.DeviceGatewayHolder
import app.di2.ValidationUtils

public class AddressDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.solanaTransactionDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> {
            val instance = `provider`.`get`() as DeviceGateway
            DeviceGatewayHolder(instance)}
    }

    public constructor(provider: InstanceProvider<*>) : this(provider, 1)

    /**
     * The ModuleMarker only selects case 0; it is not stored.
     */
    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
