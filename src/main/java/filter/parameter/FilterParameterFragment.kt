package filter.parameter

import androidx.fragment.app.Fragment

/**
 * The activity filter's screen for one parameter (app.event.listener.ResultListener hands it its model when ready).
 * No line of the first commit opens it; its other callers (app.init.handlers.SwitchSupplier kind 3,
 * wallet.addresses.WalletFunction kind 1, app.brarenia.LazyProvider kind 2) are out.
 */
class FilterParameterFragment : Fragment() {
    /** The screen's views while it is shown, null before the view is made and after it is gone. */
    var viewBinding: FilterParameterBinding? = null

    /** The screen's model (app.di2.ViewModelInjector sets it). */
    lateinit var presenter: ResourceFilterParameterPresenter

    /** A tapped parameter row: its type goes back to the screen that opened this one (fragment result "filter_parameter"). */
    fun onParameterClickListener(type: filter.FilterParameterType) {
        parentFragmentManager.setFragmentResult("filter_parameter", android.os.Bundle().apply { putString("type", type.name) })
    }
}
