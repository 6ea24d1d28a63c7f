package app.text

import app.di2.AmountPolicy
import javax.inject.Provider

/** The provider of the root graph that app.assets.AssetsInteractorFactory hands to the coin selector's model. */
typealias AmountPolicyProvider = Provider<AmountPolicy>
