package app.meta

/**
 * The module of the main screen's component (app.di2.MainComponent): a new instance is the key of
 * each main-screen scope, and the component's factories receive it as their module.
 */
class NavigatorHolder @JvmOverloads constructor(val kind: Int = 0)
