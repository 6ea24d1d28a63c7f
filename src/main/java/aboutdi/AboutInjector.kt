package aboutdi

import about.AboutFragment

/** Injects the about screen's presentation-model form (app.di2.AboutMembersInjector is the generated one). */
interface AboutInjector {
    fun inject(aboutFragment: AboutFragment)
}
