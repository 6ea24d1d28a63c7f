package app.inject

import app.browser.BrowserFragment
import app.browser.PermissionViewModel

/** The browser screen's graph: the model the fragment shows, kept for the fragment's life (BrowserFragment.vm). */
class BrowserComponent(private val presenter: PermissionViewModel) {
    fun inject(fragment: BrowserFragment) {
        fragment.browserPm = presenter
    }
}
