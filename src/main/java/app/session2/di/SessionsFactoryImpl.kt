package app.session2.di

import app.di2.AppComponent
import session2.SessionsFragment
import session2.SessionsViewModel

/** The sessions screen's component over the root [component] (app.media.ServiceFactory kind 1 makes one). */
class SessionsFactoryImpl(private val component: AppComponent) : SessionsComponent {
    override fun inject(fragment: SessionsFragment) {
        fragment.pm = SessionsViewModel(component.resourcesRepository, component.web3EventHub)
    }
}
