package app.di4

/**
 * [ContactDaoFactory] under the name app.navigation.FeatureProvider builds it by: kind 1 over the app's texts gives the
 * coin selector's resources (app.brarenia.BrareNiaResources).
 */
class PricingSource(provider: Any, kind: Int) : ContactDaoFactory(provider, kind)
