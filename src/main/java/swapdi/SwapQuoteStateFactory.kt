package swapdi

import app.analytics.Analytics
import dagger.internal.Factory
import swapmodel.SwapQuoteState

/** Makes the swap graph's quote state (app.di2.SwapComponentImpl scopes it); the module and analytics are its module's inputs. */
class SwapQuoteStateFactory(
    @JvmField val module: SwapModule,
    @JvmField val analytics: Analytics,
    @JvmField val kind: Int,
) : Factory<SwapQuoteState> {
    override fun get(): SwapQuoteState = SwapQuoteState()
}
