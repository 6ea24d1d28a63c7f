package tokenlist

import adapters.ItemAdapter
import androidx.fragment.app.Fragment

/**
 * The token list screen: app.di2.TokenListMembersInjector sets its list adapter.
 * No line of the first commit opens it.
 */
class TokenListFragment : Fragment() {
    @JvmField
    var adapter: ItemAdapter<*>? = null
}
