package securitydi

import security.SecurityFragment

/** Injects the security settings's screen (app.di2.SecurityMembersInjector is the generated one). */
interface SecurityInjector {
    fun inject(securityFragment: SecurityFragment)
}
