/*
 * Returns one of three objects, chosen by kind: 0 yields the marketDao from the provided
 * AppDatabase, 1 a new CredentialProviderUseCase over a TransactionRepository, and any other kind
 * a new FiatCurrencyHolder (imported as FiatCurrencyStateHolder) over a FiatCurrencyGateway.
 */
package app.di4

import app.currency.FiatCurrencyGateway
import app.currency.holders.FiatCurrencyHolder as FiatCurrencyStateHolder
import app.api3.TransactionRepository
import app.di.Factory
import app.di.ModuleMarker
import app.di.Provider
import app.di2.ValidationUtils
import app.wallet.sync.CredentialProviderUseCase
import io.noone.androidwallet.data.database.AppDatabase

/**
 * The primary constructor is public and the class is open, so any kind can be passed in, while the
 * marker constructor ignores its marker and sets kind 0.
 */
open class DaoHFactory(private val provider: Provider<*>, private val kind: Int) : Factory<Any> {
    constructor(marker: ModuleMarker, provider: Provider<*>) : this(provider, 0)

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val dao =
                    (this.provider as Provider<*>).get() as AppDatabase
                return ValidationUtils.checkNonNullProvides(dao.marketDao)
            }
            1 -> {
                return CredentialProviderUseCase((this.provider as Provider<*>).get() as TransactionRepository)
            }
            else -> {
                return FiatCurrencyStateHolder((this.provider as Provider<*>).get() as FiatCurrencyGateway)
            }
        }
    }
}
