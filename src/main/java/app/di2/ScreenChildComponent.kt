package app.di2

/** The child graph of the transaction details screen (ScreenComponent.childComponent), over its parents. */
class ScreenChildComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val mainComponent: MainComponent,
    @JvmField val screenComponent: ScreenComponent,
)
