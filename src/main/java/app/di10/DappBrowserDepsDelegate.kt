package app.di10

import app.analytics.CallbackAdapter
import io.noone.android.feature.dapp_browser.browser.di.deps.DappBrowserDeps

/**
 * Delegate holder for [DappBrowserDeps].
 */
object DappBrowserDepsDelegate {
    /**
     * Assigned at setup time; reading goes through the adapter, so readers always see its current
     * value.
     */
    var deps by CallbackAdapter<DappBrowserDeps>()
}
