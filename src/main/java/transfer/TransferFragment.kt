package transfer

import androidx.fragment.app.Fragment
import transfer.TransferPm

/**
 * The transfer screen in its presentation-model form: app.di2.TransferComponentImpl sets its model.
 * No line of the first commit opens it.
 */
class TransferFragment : Fragment() {
    @JvmField
    var pm: TransferPm? = null
}
