package app.jalveno.fee

import app.dex.SwapRepository
import javax.inject.Provider
import swap.FeeSource

/**
 * The swap graph's providers of its repository and its fee source (app.activity.di.PresenterFactory builds the
 * exchange's price store from them): each hands out what its source gives, asked anew on every get.
 */
class SwapProviders {

    class SwapRepositoryProvider(private val source: Provider<out SwapRepository>) : Provider<SwapRepository> {
        override fun get(): SwapRepository = source.get()
    }

    class FeeSourceProvider(private val source: Provider<out FeeSource>) : Provider<FeeSource> {
        override fun get(): FeeSource = source.get()
    }
}
