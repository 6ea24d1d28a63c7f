package app.text

import javax.inject.Provider

/**
 * The provider app.assets.AssetsInteractorFactory hands to the coin selector's model in its policy slot (untyped there):
 * app.navigation.FeatureProvider fills it with a [ResourceTextProvider].
 */
typealias AmountPolicyProvider = Provider<*>
