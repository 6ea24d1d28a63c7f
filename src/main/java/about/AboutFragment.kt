package about

import androidx.fragment.app.Fragment

/**
 * The about screen in its presentation-model form: app.di2.AboutMembersInjector sets its model
 * (the built about screen is about.AboutScreen). No line of the first commit opens it.
 */
class AboutFragment : Fragment() {
    @JvmField
    var pm: AboutPm? = null
}
