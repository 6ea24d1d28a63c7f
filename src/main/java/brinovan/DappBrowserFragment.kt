/*
 * Hosts a WebView that loads a dapp and connects it to the wallet. Page calls reach a bridge
 * object registered as "AndroidBridge", and the bridge hands them to WebRequestHandler. Answers
 * come back from the view model's urlLiveData, are mapped twice, and return to the page through
 * the same bridge. onCreateView reads the DappItem argument, starts the load, stores the item on
 * the view model and calls initData. onViewCreated then sets up the WebView, its clients and the
 * toolbar buttons, while currentUrl is mirrored into the address text.
 */
package brinovan

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.map
import app.bridge.command.WebViewBridge
import app.data.AppData
import app.dapp.DappItem
import app.dapp.browser.DappWebViewClient
import app.logging.Logger2
import logging.Logger
import app.ui.factory.BaseViewModelFragment
import io.noone.android.feature.dapp_browser.R
import io.noone.android.feature.dapp_browser.browser.DappBrowserViewModel
import io.noone.android.feature.dapp_browser.databinding.ScreenDappBrowserBinding

class DappBrowserFragment :
    BaseViewModelFragment<DappBrowserViewModel, ScreenDappBrowserBinding>(DappBrowserViewModel::class) {

    /**
     * Sends each page console message to the debug log with its line number and source id; every
     * other chrome callback keeps its default behaviour.
     */
    class DappChromeClient : WebChromeClient() {
        override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
            Logger2.d("================ DappChromeClient message = $message -- From line $lineNumber of $sourceID")
        }
    }

    override fun createBindingFactory(): (View) -> ScreenDappBrowserBinding {
        return ScreenDappBrowserBinding::bind
    }

    override fun layoutResId(): Int {
        return R.layout.screen_dapp_browser
    }

    /** Pairs the wallet with the given WalletConnect uri. */
    fun pair(url: String) {
        // Pairing goes straight to the view model's web3Communicator; the fragment keeps no
        // pairing state of its own.
        requireViewModel().web3Communicator.pair(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Remote WebView debugging follows the app's FLAG_DEBUGGABLE bit, so it is turned on only
        // for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        val webView = binding!!.webView
        // The handler and bridge built here are shared: the bridge passes page calls to the
        // handler and later carries the answers back through sendResponse in the observer below.
        val requestHandler = WebRequestHandler(this)
        val bridge = WebViewBridge(webView, requestHandler)
        binding!!.webView.webChromeClient = DappChromeClient()
        val viewModel = requireViewModel()
        // A new AppData instance is created for the client each time the view is created.
        binding!!.webView.webViewClient = DappWebViewClient(this, AppData())
        val settings = binding!!.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Together with the next setting, this lets page scripts open new windows without a user
        // gesture.
        settings.setSupportMultipleWindows(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Page scripts reach the bridge object under the global name AndroidBridge.
        binding!!.webView.addJavascriptInterface(bridge, "AndroidBridge")
        // Back and forward move only when the WebView has history in that direction, so a tap at
        // either end does nothing.
        binding!!.iconBack.setOnClickListener {
            if (binding!!.webView.canGoBack()) binding!!.webView.goBack()
        }
        binding!!.iconRefresh.setOnClickListener { binding!!.webView.reload() }
        // Close leaves through the activity's back dispatcher rather than through WebView history.
        binding!!.iconClose.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding!!.iconForward.setOnClickListener {
            if (binding!!.webView.canGoForward()) binding!!.webView.goForward()
        }
        binding!!.iconSearch.setOnClickListener { binding!!.textUrl.requestFocus() }
        val model = requireViewModel()
        // Responses from the web3 communicator are converted and passed back into the page
        model.urlLiveData.map { response -> model.mapResponse(response) }
            .map { response -> model.toBridgeResponse(response) }
            .observe(viewLifecycleOwner) { response -> bridge.sendResponse(response) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is used right after super.onCreateView, so it must be set by then or the !!
        // throws.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Missing arguments or a missing item give null; uiMapper is then left unset here, and
        // WebRequestHandler drops every request while it stays null.
        val dappItem = arguments?.getParcelable<DappItem>("args_dapp_item")
        binding!!.webView.loadUrl(dappItem?.url.orEmpty())
        val viewModel = requireViewModel()
        dappItem?.let { item: DappItem ->
            viewModel.uiMapper = item
        }
        viewModel.initData()
        requireViewModel().currentUrl.observe(viewLifecycleOwner) { url ->
            binding!!.textUrl.text = url
        }
        return view
    }
}
