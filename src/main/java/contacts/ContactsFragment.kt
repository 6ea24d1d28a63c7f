package contacts

import androidx.fragment.app.Fragment

/**
 * The screen of the address book in its presentation-model form: app.di2.ContactsMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class ContactsFragment : Fragment() {
    @JvmField
    var pm: ContactsPm? = null
}
