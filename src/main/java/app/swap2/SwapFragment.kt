package app.swap2

import androidx.fragment.app.Fragment

/**
 * The screen over [SwapViewModel]; its buy button (app.swap2.ClickListener kind 0) sends the model's buy click.
 * The first commit holds neither its layout nor its graph; [viewModel] is set by whoever opens it.
 */
class SwapFragment : Fragment() {
    lateinit var viewModel: SwapViewModel

    fun obtainViewModel(): SwapViewModel = viewModel
}
