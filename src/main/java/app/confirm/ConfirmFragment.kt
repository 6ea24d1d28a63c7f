package app.confirm

import androidx.fragment.app.Fragment

/**
 * A confirm screen over its model ([ConfirmPm]): its confirm button (app.ui.LimitsClickListener kind 1) confirms
 * through the model.
 */
abstract class ConfirmFragment : Fragment() {
    /** The screen's model. */
    abstract val viewModel: ConfirmPm
}
