package app.session

import app.di2.ActivityComponent
import app.di2.AppComponent

/** A session, as App.componentManager holds it under its [SessionKey] (App.findSessionEntry): the components its fragments' graphs are built on. */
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
