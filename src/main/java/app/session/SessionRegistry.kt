package app.session

import app.di2.ActivityComponent
import app.di2.AppComponent

/** The components of the open sessions, each under its key (App.findSessionEntry reads them, app.ltc.address.AddressProvider kind 1). */
object SessionRegistry {
    private val entries = HashMap<SessionKey, SessionEntry>()

    @Synchronized
    fun register(key: SessionKey, entry: SessionEntry) {
        entries[key] = entry
    }

    @Synchronized
    fun find(key: SessionKey): SessionEntry? = entries[key]
}

/** A registered session: the components its fragments' graphs are built on. */
class SessionEntry(private val components: SessionComponents) {
    fun components(): SessionComponents = components
}

/** The app's, the retained and the activity's components of one session. */
class SessionComponents(
    val appComponent: AppComponent,
    val retainedComponent: RetainedComponent,
    val activityComponent: ActivityComponent
)

/** The graph kept across the session's configuration changes. */
class RetainedComponent
