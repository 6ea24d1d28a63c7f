package dapps

import androidx.fragment.app.Fragment
import dappsui.DappsPm

/**
 * The screen of the dapps list in its presentation-model form: app.di2.DappsMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class DappsFragment : Fragment() {
    @JvmField
    var pm: DappsPm? = null
}
