/*
 * Builds the browser fragment and stores the initial dapp under "args_dapp_item", the key that
 * DappBrowserFragment.onCreateView reads back.
 */
package brinovan

import androidx.fragment.app.Fragment
import app.dapp.DappItem
import app.extensions.withArgs
import navigation.ScreenFactory

class DappBrowserScreen(val initialDapp: DappItem) : ScreenFactory() {

    override fun createFragment(): Fragment = DappBrowserFragment().apply {
        withArgs("args_dapp_item" to initialDapp)
    }
}
