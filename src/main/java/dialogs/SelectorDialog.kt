package dialogs

import actions.BuyFragment
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.exchange.ui2.ShowSelectorModel

/** The buy screen's list of countries, fiats or assets (the model's kind); a tap selects one. */
internal class SelectorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = requireArguments().getParcelable<ShowSelectorModel>(ARGS_SELECTOR)!!
        val buyModel = (requireParentFragment() as BuyFragment).presentationModel
        return AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setItems(buyModel.options(model.brareNiaType).toTypedArray()) { _, index ->
                buyModel.select(model.brareNiaType, index)
            }
            .create()
    }

    companion object {
        private const val ARGS_SELECTOR = "args_show_selector_type"

        fun newInstance(model: ShowSelectorModel) = SelectorDialog().apply { arguments = bundleOf(ARGS_SELECTOR to model) }
    }
}
