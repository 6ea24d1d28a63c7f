package app.calviLio

import app.di8.ComponentDepsDelegate
import kotlin.reflect.KProperty

/**
 * Holds what the calviLio buy screen is handed from the app ([AppComponent]); its component
 * (app.component.AppComponentImpl, app.brarenia.LazyProvider kind 3) reads them through [depsCache].
 */
object CalviLioDepsDelegate {
    @JvmField val depsCache = ComponentDepsDelegate<AppComponent>()

    var deps: AppComponent by depsCache

    @JvmField val depsProperties: Array<KProperty<*>> = arrayOf(CalviLioDepsDelegate::deps)
}
