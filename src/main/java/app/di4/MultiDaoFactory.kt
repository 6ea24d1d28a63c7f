/*
 * Builds one of five objects from a single provider, chosen by kind: the walletDao of an
 * AppDatabase (0), an AdaSender (1), a CredentialHolder2 (2), a PriceGatewayHolder (3), or a
 * ValvoNorRepository (any other kind). Imports are aliased, so ApiClient here is
 * app.cardano.CardanoGateway and ValvoNorRepository is app.mapping4.StringSingleAdapter.
 */
package app.di4

import app.cardano.CardanoGateway as ApiClient
import app.api3.NotificationRepository
import app.api3.TransactionRepository
import app.mapping4.StringSingleAdapter as ValvoNorRepository
import app.analytics.api.ValvoNorApi
import app.balance2.AdaSender
import app.currency.holders.PriceGatewayHolder
import app.di.Factory
import app.di.Provider
import app.di2.ValidationUtils
import app.wallet.sync.CredentialHolder2
import io.noone.androidwallet.data.database.AppDatabase

/**
 * Kind is passed in by the caller and not checked; every value above 3 falls through to the
 * ValvoNorRepository branch.
 */
class MultiDaoFactory(private val provider: Provider<*>, private val kind: Int) : Factory<Any> {
    /**
     * The marker is discarded, and only provider and kind are stored.
     */
    constructor(marker: Any?, provider: Provider<*>, kind: Int) : this(provider, kind)

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val dao =
                    (this.provider as Provider<*>).get() as AppDatabase
                return ValidationUtils.checkNonNullProvides(dao.walletDao)
            }

            1 -> {
                return AdaSender((this.provider as Provider<*>).get() as ApiClient)
            }

            2 -> {
                return CredentialHolder2((this.provider as Provider<*>).get() as TransactionRepository)
            }

            3 -> {
                return PriceGatewayHolder((this.provider as Provider<*>).get() as NotificationRepository)
            }

            else -> {
                // Unlike the other branches, this one casts the provider to Factory, so the object
                // must implement Factory, and negative kinds also reach this branch.
                val api =
                    (this.provider as Factory<*>).get() as ValvoNorApi
                return ValvoNorRepository(api)
            }
        }
    }
}
