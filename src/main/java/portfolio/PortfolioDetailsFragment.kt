package portfolio

import androidx.fragment.app.Fragment

/** The portfolio details screen; [args] is read from its arguments on first use. */
class PortfolioDetailsFragment : Fragment() {
    val args = lazy { requireArguments().getSerializable(ARGS) }

    companion object {
        const val ARGS = "args"
    }
}
