package app.ui.send

import androidx.fragment.app.DialogFragment
import app.model5.ModelInstaller
import registry.InstanceRegistry

/**
 * The send dialog, whose model (SendModel) an app.model5.ModelInstaller supplies, one kept per dialog in [registry];
 * its close action (app.alertsettings.ui.DialogClickListener's other kinds) dismisses it.
 */
class SendDialogFragment : DialogFragment() {
    companion object {
        @JvmField
        val registry = InstanceRegistry<ModelInstaller>()
    }
}
