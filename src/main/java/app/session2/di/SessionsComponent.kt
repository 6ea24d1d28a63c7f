package app.session2.di

import session2.SessionsFragment

/** The WalletConnect sessions screen's component: hands the screen its model. */
interface SessionsComponent {
    fun inject(fragment: SessionsFragment)
}
