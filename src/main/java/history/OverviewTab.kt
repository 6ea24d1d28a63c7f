package history

import androidx.fragment.app.Fragment
import app.asset2.AssetFragment
import navigation.ScreenFactory

/** The first tab of an asset's details: its overview (AssetFragment). */
class OverviewTab : ScreenFactory() {
    override fun createFragment(): Fragment = AssetFragment()
}
