package app.di2

/** The child graph of the swap screen (SwapComponentImpl.childComponent), over its parents. */
class SwapChildComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val activityComponent: ActivityComponent,
    @JvmField val swapComponent: SwapComponentImpl,
)
