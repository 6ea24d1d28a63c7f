package app.wallet.selector

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.exchange.ui2.ShowSelectorModel
import assetsearch.SearchListPresenter

/**
 * The selector dialog that app.main.rx.ViewActionHandler opens from a dialog, titled with its
 * ShowSelectorModel ("args_show_selector_type"); injection.ComponentInjector sets its list presenter.
 */
class WalletSelectorFragment : DialogFragment() {
    @JvmField
    var presenter: SearchListPresenter<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = requireArguments().getParcelable<ShowSelectorModel>("args_show_selector_type")!!
        return AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
