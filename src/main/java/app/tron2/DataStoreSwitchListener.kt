/*
 * Forwards every change of the configuration dialog's switch to the view model's data store
 * gateway as the Tron anti-spam setting.
 */
package app.tron2

import android.widget.CompoundButton

internal class DataStoreSwitchListener(
    private val fragment: TronConfigurationDialog
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.requireViewModel().dataStoreGateway.setTronAntiSpam(isChecked)
    }

}
