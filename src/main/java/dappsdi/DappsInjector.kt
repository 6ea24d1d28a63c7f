package dappsdi

import dapps.DappsFragment

/** Injects the dapps list's screen (app.di2.DappsMembersInjector is the generated one). */
interface DappsInjector {
    fun inject(dappsFragment: DappsFragment)
}
