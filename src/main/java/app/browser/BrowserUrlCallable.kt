/*
 * Returns the browser fragment's current WebView URL and throws NullPointerException when the URL
 * is null.
 */
package app.browser

import com.example.utils.databinding.ScreenBrowserBinding
import java.util.concurrent.Callable

class BrowserUrlCallable(val stuff: BrowserFragment)
    : Callable<String> {

    override fun call(): String {
        val viewBinding = stuff.binding
        val browserBinding = viewBinding as ScreenBrowserBinding
        return browserBinding.webView.url!!
    }
}
