package confirm

import androidx.fragment.app.Fragment
import confirm.ConfirmPm

/**
 * The confirm step of a transfer in its presentation-model form: app.di2.ConfirmComponentImpl sets its model.
 * No line of the first commit opens it.
 */
class ConfirmFragment : Fragment() {
    @JvmField
    var pm: ConfirmPm? = null
}
