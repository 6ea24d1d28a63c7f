/*
 * Returns one of two objects, chosen by a kind fixed at construction: kind 0 takes the AppDatabase
 * from the provider and returns its walletDao, and any other kind wraps the provider's ApiClient
 * in a new CardanoGatewayHolder.
 */
package app.di4

import app.di.Factory
import app.di.ModuleMarker
import app.di.Provider
import app.di2.ValidationUtils
import app.wallet.ada.CardanoGatewayHolder
import app.api2.ApiClient
import io.noone.androidwallet.data.database.AppDatabase

class DaoDFactory private constructor(private val provider: Provider<*>, private val kind: Int) : Factory<Any> {
    constructor(provider: Provider<*>) : this(provider, 1)

    constructor(marker: ModuleMarker, provider: Provider<*>) : this(provider, 0)

    /**
     * The provider is resolved again on every call, so kind 1 builds a new holder each time, and a
     * provider value of the wrong type throws ClassCastException.
     */
    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val dao =
                    (this.provider as Provider<*>).get() as AppDatabase
                return ValidationUtils.checkNonNullProvides(dao.walletDao)
            }
            else -> {
                return CardanoGatewayHolder(provider.get() as ApiClient)
            }
        }
    }
}
