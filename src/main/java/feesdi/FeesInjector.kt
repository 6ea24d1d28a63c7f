package feesdi

import fees.FeesFragment

/** Injects the fee choice's screen (app.di2.FeesMembersInjector is the generated one). */
interface FeesInjector {
    fun inject(feesFragment: FeesFragment)
}
