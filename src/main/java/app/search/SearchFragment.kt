package app.search

import androidx.fragment.app.Fragment

/**
 * A search screen: its component is built from the two values it was opened with (app.garralin.LazyProvider's last
 * kind), read from its arguments.
 */
open class SearchFragment : Fragment() {
    val primaryValue: Lazy<String?> = lazy { arguments?.getString(ARG_PRIMARY) }
    val secondaryValue: Lazy<String?> = lazy { arguments?.getString(ARG_SECONDARY) }

    companion object {
        const val ARG_PRIMARY = "primary_value"
        const val ARG_SECONDARY = "secondary_value"
    }
}
