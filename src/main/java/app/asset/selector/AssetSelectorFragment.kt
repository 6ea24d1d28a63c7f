package app.asset.selector

import androidx.fragment.app.Fragment
import selector.AssetSelectorContract

/**
 * The asset selector in its graph's form: app.di2.ConfigurationMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class AssetSelectorFragment : Fragment() {
    @JvmField
    var viewModel: AssetSelectorViewModel? = null

    /** The screen that opened the selector; the chosen asset goes back to it. */
    interface Listener {
        val caller: AssetSelectorContract.Caller
    }
}
