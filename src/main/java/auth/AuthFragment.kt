package auth

import androidx.fragment.app.Fragment

/**
 * The sign-in screen in its presentation-model form: app.di2.AuthComponentImpl sets its model.
 * No line of the first commit opens it.
 */
class AuthFragment : Fragment() {
    @JvmField
    var authPm: AuthPm? = null
}
