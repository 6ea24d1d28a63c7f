package app.tron2

import android.view.View
import androidx.lifecycle.Observer

/*
 * What the TRON configuration sheet does for its model's outputs and its taps (the first commit bound
 * them through merged callback classes whose sheet branches are these).
 */

/** The stored anti-spam flag, shown on the sheet's switch. */
class ToggleBinder(private val dialog: TronConfigurationDialog) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        dialog.binding?.toggle?.isChecked = value
    }
}

/** The model is done (the wallet went up to its resources screen): the sheet closes. */
class DismissObserver(private val dialog: TronConfigurationDialog) : Observer<Unit> {
    override fun onChanged(value: Unit) = dialog.dismiss()
}

/** A tap that runs [block]. */
class ClickHandler(private val block: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) = block()
}
