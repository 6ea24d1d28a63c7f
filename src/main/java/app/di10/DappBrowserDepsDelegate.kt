/*
 * Holds the browser dependencies in one global; reading deps before it is assigned throws
 * IllegalStateException.
 */
package app.di10

import kotlin.properties.Delegates
import io.noone.android.feature.dapp_browser.browser.di.deps.DappBrowserDeps

/**
 * Delegate holder for [DappBrowserDeps].
 */
object DappBrowserDepsDelegate {
    var deps: DappBrowserDeps by Delegates.notNull()
}
