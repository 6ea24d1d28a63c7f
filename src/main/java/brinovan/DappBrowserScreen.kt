package brinovan

import androidx.fragment.app.Fragment
import app.common.putArgs
import app.dapp.DappItem
import app.navigation.BaseScreen

class DappBrowserScreen(val initialDapp: DappItem) : BaseScreen() {

    override fun createScreen(): Fragment = DappBrowserFragment().apply {
        putArgs(this, "args_dapp_item" to initialDapp)
    }
}
