package swapdi

import app.di2.SwapChildComponent
import swap.SwapFragment

/** The swap screen's graph (app.di2.SwapComponentImpl is the generated one). */
interface SwapComponent {
    fun childComponent(): SwapChildComponent

    fun inject(swapFragment: SwapFragment)
}
