package dapp.collection.ui

import androidx.fragment.app.Fragment
import navigation.ScreenFactory

/** The main screen's Dapps tab: the dapp collection. */
object DappCollectionScreen : ScreenFactory() {
    override fun createFragment(): Fragment = DappCollectionFragment()
}
