/*
 * Drives a dapp browser WebView by sending WalletConnect links to the fragment's pair call,
 * keeping the view model's currentUrl in step with navigation, and injecting a window.ethereum
 * provider script at page start. For an active session, taken-over navigations also save the last
 * URL and its cookies under keys suffixed by the session name. The fragment supplies both the view
 * model and pairing. Page requests reach native code through AndroidBridge, and answers return
 * through window.ethereum.handleResponse.
 */
package app.dapp.browser

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.data.AppData
import brinovan.DappBrowserFragment
import io.noone.android.feature.dapp_browser.browser.DappBrowserViewModel
import timber.log.Timber

/**
 * Handles intercepting wc uri inside webview.
 */
class DappWebViewClient(
    private val presenter: DappBrowserFragment,
    private val walletInjector: AppData
) : WebViewClient() {

    init {
        // Timber.tag applies only to the next log call, so every log in this class is preceded by
        // its own tag call.
        Timber.tag("DappWebViewClient")
        Timber.d("DappWebViewClient initialized")
    }

    /**
     * Older entry point, also reached through the base version of the request overload below; it
     * always takes over the navigation and loads the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val viewModel: DappBrowserViewModel = presenter.requireViewModel()
        val uiModel = viewModel.activeSession

        // Without an active session nothing is persisted, but the URL is still published and
        // loaded.
        if (uiModel != null) {
            val dappId = uiModel.name

            val urlEditor = viewModel.dappRepository.browserStorage.preferences.edit()
            // The key is a plain concatenation, so a session named Foo is stored under
            // last_urlFoo.
            urlEditor.putString("last_url" + dappId, url)
            urlEditor.apply()

            val browserStorage = viewModel.dappRepository.browserStorage
            // Cookies are read for the new URL and stored only when the cookie manager returns
            // some, so a URL without cookies leaves this session's earlier cookies_ entry
            // untouched.
            val cookie = browserStorage.cookieManager.getCookie(url)

            if (cookie != null) {
                val cookieEditor = browserStorage.preferences.edit()
                cookieEditor.putString("cookies_" + dappId, cookie)
                cookieEditor.apply()
            }
        }

        // Publishing before loading makes the target URL visible at once; onPageStarted and
        // onPageFinished overwrite it again as the load progresses.
        viewModel.currentUrl.value = url
        view.loadUrl(url)

        Timber.tag("DappWebViewClient")
        Timber.d("DappWebViewClient ____shouldOverrideUrlLoading____")

        // Returning true stops the WebView from loading the URL a second time, since loadUrl above
        // already started it.
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request yields the string "null" through Kotlin's nullable toString, which
        // matches none of the patterns below.
        val url = request?.url.toString()

        Timber.tag("DappWebViewClient")
        Timber.d("DappWebViewClient ____shouldOverrideUrlLoading____ url = $url")

        // Matches raw wc: URIs, links carrying one percent-encoded in a uri query parameter such
        // as ?uri=wc%3Aabc, and paths containing walletcon/wc.
        return if (
            url.startsWith("wc:") ||
            url.contains("uri=wc%3A") ||
            url.contains("walletcon/wc")
        ) {
            // Pairing replaces navigation entirely; returning true leaves the current page in
            // place.
            presenter.pair(url)
            true
        } else {
            // The base implementation forwards the URL to the String overload above, so ordinary
            // links are stored and loaded there.
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Runs after redirects, so currentUrl ends up holding the URL that actually finished loading.
     */
    override fun onPageFinished(view: WebView, url: String) {
        val viewModel: DappBrowserViewModel = presenter.requireViewModel()
        viewModel.currentUrl.value = url

        Timber.tag("DappWebViewClient")
        Timber.d("DappWebViewClient ____onPageFinished____")

        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        val viewModel: DappBrowserViewModel = presenter.requireViewModel()
        viewModel.currentUrl.value = url

        Timber.tag("DappWebViewClient")
        Timber.d("onPageStarted: url = $url ; favicon = $favicon;")

        // Any URL containing wc: anywhere, not only as a prefix, is paired and skips both the base
        // call and the provider script.
        if (url.contains("wc:")) {
            presenter.pair(url)
        } else {
            // The script assigns a fresh window.ethereum on each page start; request keeps each
            // resolve/reject pair in callbacks under an id built from Date.now plus
            // performance.now, and the promise settles only when native code calls handleResponse
            // with that id, which then deletes the entry while unknown ids are ignored. Listeners
            // added through on live in a closure map that emit fans out to, and on and
            // removeListener notify AndroidBridge.handleEvent only when the bridge exists.
            super.onPageStarted(view, url, favicon)

            // Injects the window.ethereum provider that forwards requests to AndroidBridge
            view.evaluateJavascript(
                (
                    """
                (function() {
                    const events = {};
                    window.ethereum = {
                        isNooneWallet: true,
                        name: "Sample Vault",
                        version: "1.13.1",
                        icon: "data:image/svg+xml,%3Csvg width='80' height='80' viewBox='0 0 80 80' fill='none' xmlns='http://www.w3.org/2000/svg'%3E%3Crect width='80' height='80' rx='16' fill='%23D4F04A'/%3E%3Cg clip-path='url(%23clip0_9120_173790)'%3E%3Cpath d='M57.175 31.15L61.425 23.75H18.125L39.775 61.25L55.425 34.15H46.925H36.675L40.925 41.5H42.675L39.775 46.5L35.325 38.8L30.925 31.15H57.175Z' fill='%23131414'/%3E%3C/g%3E%3Cdefs%3E%3CclipPath id='clip0_9120_173790'%3E%3Crect width='43.3' height='37.5' fill='white' transform='translate(18.125 23.75)'/%3E%3C/clipPath%3E%3C/defs%3E%3C/svg%3E%0A",
                        autoRefreshOnNetworkChange: false,
                        isConnected: () => true,

                        request: async function(options) {
                            const method = options.method;
                            const params = options.params || [];
                            return new Promise((resolve, reject) => {
                                const callbackId = Date.now().toString() + performance.now().toFixed(0);;
                                window.ethereum.callbacks[callbackId] = { resolve, reject };
                                AndroidBridge.handleRequest(callbackId, JSON.stringify({ method, params }));
                            });
                        },

                        handleResponse: function(callbackId, success, result) {
                            if (window.ethereum.callbacks[callbackId]) {
                                const { resolve, reject } = window.ethereum.callbacks[callbackId];
                                if (success) {
                                    resolve(result);
                                } else {
                                    reject(result);
                                }
                                delete window.ethereum.callbacks[callbackId];
                            }
                        },
                        
                        emit: function(event, data) {
                            if (events[event]) {
                                events[event].forEach(callback => callback(data));
                            }
                        },

                        on: function(event, callback) {
                            if (!events[event]) {
                                events[event] = [];
                            }
                            events[event].push(callback);
                            console.log("Event subscription detected: " + event);
                            if (typeof AndroidBridge !== "undefined" && AndroidBridge.handleEvent) {
                                AndroidBridge.handleEvent("on", JSON.stringify({ event }));
                            }
                        },

                        removeListener: function(event, callback) {
                            if (!events[event]) return;
                            events[event] = events[event].filter(cb => cb !== callback);
                            console.log("Listener removed for event: " + event);
                            if (typeof AndroidBridge !== "undefined" && AndroidBridge.handleEvent) {
                                AndroidBridge.handleEvent("removeListener", JSON.stringify({ event }));
                            }
                        },

                        callbacks: {},
                    };

                    window.ethereum.walletconnect = {
                        isSupported: true,
                        connect: () => {
                            console.log('Connecting with WalletConnect...');
                        },
                        disconnect: () => {
                            console.log('Disconnecting WalletConnect...');
                        }
                    };

                    // send ethereum#initialized event
                    const event = new CustomEvent('ethereum#initialized');
                    window.dispatchEvent(event);
                 })();
            """.trimIndent()
                ),
                null
            )
        }
    }

    /**
     * Returning the base result, null by default, lets the WebView fetch every resource itself
     * without interception.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        request?.url.toString()

        return super.shouldInterceptRequest(view, request)
    }

}
