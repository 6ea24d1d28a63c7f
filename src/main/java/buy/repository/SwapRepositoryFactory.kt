package buy.repository

import api.ChangellyApi
import app.di2.AppComponent
import domain.SwapRepository

/**
 * The exchange service's swaps (quotes at a floating or fixed rate, orders; the backend's /exchange/jalveno/ routes) on the
 * backend's Retrofit (setting wallet.proxy.url). A Kotlin extension, so the root class does not depend on the swap classes.
 */
fun AppComponent.swapRepository(): SwapRepository =
    JalvenoExchangeRepository(retrofitProvider.get().create(ChangellyApi::class.java), app.mapping.OptionalModuleUtils(), app.bravivik.EmptyModelB(), app.bravivik.EmptyModelA())
