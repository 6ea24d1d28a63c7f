package currency

import androidx.fragment.app.Fragment

/**
 * The screen of the fiat currency choice in its presentation-model form: app.di2.CurrencyMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class CurrencyFragment : Fragment() {
    @JvmField
    var pm: CurrencyPm? = null
}
