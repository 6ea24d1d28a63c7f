package language

import androidx.fragment.app.Fragment

/**
 * The screen of the language choice in its presentation-model form: app.di2.LanguageMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class LanguageFragment : Fragment() {
    @JvmField
    var pm: LanguagePm? = null
}
