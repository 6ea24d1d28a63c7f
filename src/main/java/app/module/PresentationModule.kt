package app.module

/** The presentation layer's Dagger module, which app.gateway.ProviderFactory kind 1 holds; it provides nothing of its own. */
class PresentationModule
