package sendtransaction

import androidx.fragment.app.Fragment

/**
 * The send-transaction screen in its presentation-model form: app.di2.SendTransactionMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class SendTransactionFragment : Fragment() {
    @JvmField
    var sendTransactionPm: SendTransactionPm? = null
}
