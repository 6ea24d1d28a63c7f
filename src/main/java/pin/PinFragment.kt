package pin

import androidx.fragment.app.Fragment

/**
 * The screen of the PIN entry in its presentation-model form: app.di2.PinMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class PinFragment : Fragment() {
    @JvmField
    var pm: PinPm? = null
}
