package app.component

import app.source.MessageSource
import tx.Closeables

/**
 * The calviLio buy screen's component (app.brarenia.LazyProvider kind 3 builds it for app.calviLio.ui.CalviLioFragment):
 * the feature's [deps] from the app and the [mode] the screen is opened in. The first commit names no getter of it.
 */
class AppComponentImpl(
    val module: Closeables,
    val deps: app.calviLio.AppComponent,
    val mode: MessageSource,
)
