package security

import androidx.fragment.app.Fragment

/**
 * The screen of the security settings in its presentation-model form: app.di2.SecurityMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class SecurityFragment : Fragment() {
    @JvmField
    var securityPm: SecurityPm? = null
}
