package swap

import androidx.fragment.app.Fragment

/**
 * The swap screen in its presentation-model form: app.di2.SwapComponentImpl sets its model.
 * No line of the first commit opens it.
 */
class SwapFragment : Fragment() {
    @JvmField
    var pm: SwapPm? = null
}
