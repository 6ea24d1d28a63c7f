package app.factory

/** The service that app.factory.ProviderFactory hands out, a new one on each get(). */
class DefaultService
