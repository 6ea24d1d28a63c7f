package logoutdi

import app.logout.LogoutFragment

/** Injects the logout dialog's presentation model (app.di2.LogoutMembersInjector is the generated one). */
interface LogoutInjector {
    fun inject(logoutFragment: LogoutFragment)
}
