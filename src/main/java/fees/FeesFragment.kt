package fees

import androidx.fragment.app.Fragment

/**
 * The screen of the fee choice in its presentation-model form: app.di2.FeesMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class FeesFragment : Fragment() {
    @JvmField
    var pm: FeesPm? = null
}
