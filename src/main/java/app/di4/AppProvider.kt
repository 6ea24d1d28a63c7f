/*
 * Hands out one of three objects from a single untyped dependency, chosen by id: id 0 returns the
 * App inside a Holder, id 1 creates the ChangellyApi service from the Retrofit its provider
 * yields, and any other id returns a new ValidateMnemonicUseCase.
 */
package app.di4

import quotes.QuoteEntityMapper
import retrofit2.Retrofit as E_2
import app.buy.Holder
import app.security.pin.LockSettings
import exchanges.ChangellyApi
import io.noone.androidwallet.App
import wallet.create.ValidateMnemonicUseCase

class AppProvider(val dependency: Any, val id: Int) : javax.inject.Provider<Any> {

    /**
     * Sets id 1; the mapper argument is not stored.
     */
    constructor(quoteEntityMapper: QuoteEntityMapper,
                signerProvider: javax.inject.Provider<*>) : this(signerProvider, 1)

    override fun get(): Any {
        when (id) {
            0 -> {
                dependency as Holder
                return dependency.value as App
            }
            1 -> {
                dependency as javax.inject.Provider<*>
                return (dependency.get() as E_2).create(ChangellyApi::class.java) as ChangellyApi
            }
            else -> {
                dependency as LockSettings
                return ValidateMnemonicUseCase()
            }
        }
    }
}
