package app.buy.providers

/** The providers screen's component, made by the enclosing buy flow's component: it sets the screen's model (ProvidersFragment). */
interface ProviderComponent {
    fun inject(fragment: ProvidersFragment)
}
