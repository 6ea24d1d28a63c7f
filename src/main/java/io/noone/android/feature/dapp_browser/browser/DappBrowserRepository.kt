package io.noone.android.feature.dapp_browser.browser

/**
 * The dapp browser's store, under the two names its callers use: the request handler's interactor (WebRequestHandler:
 * [storage]) and the web view client's repository (DappWebViewClient: [browserStorage]).
 */
class DappBrowserRepository(val storage: DappBrowserStorage) {
    val browserStorage: DappBrowserStorage get() = storage
}
