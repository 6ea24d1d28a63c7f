/*
 * Turns a payload string into a BrowserFragment whose arguments carry a ShowBrowserModel built
 * from the payload and fixed defaults.
 */
package feature.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.browser.BrowserFragment
import app.browser.BrowserMode
import app.browser.ShowBrowserModel
import fragment.NamedFragmentHolder

class SetTextEvent(val payload: String) : NamedFragmentHolder() {
    /**
     * These values are fixed for every instance: URL mode, no title, enabled, not external, no
     * extra.
     */
    val type: BrowserMode = BrowserMode.URL
    val title: String? = null
    val enabled: Boolean = true
    val external: Boolean = false
    val extra: String? = null

    override fun getFragment(): Fragment {
            val model = ShowBrowserModel(type, payload, title, enabled, external, extra)

            return BrowserFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("show_browser_model", model)
                }
            }
        }
}
