package swapdi

import dagger.internal.Factory
import swap.SwapPm

/** Makes the swap screen's presentation model (app.di2.SwapComponentImpl scopes it); get() discards the graph's providers it holds (nothing reads the product's members). */
class SwapPmFactory(
    @JvmField val module: SwapModule,
    @JvmField val getAccountUseCase: Any?,
    @JvmField val walletStore: Any?,
    @JvmField val swapQuoteState: Any?,
    @JvmField val accountFactory: Any?,
    @JvmField val analytics: Any?,
    @JvmField val balanceRepository: Any?,
    @JvmField val accountSelector: Any?,
    @JvmField val currentWallet: Any?,
    @JvmField val featureFlags: Any?,
    @JvmField val clipboard: Any?,
) : Factory<SwapPm> {
    override fun get(): SwapPm = SwapPm()
}
