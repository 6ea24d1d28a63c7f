package app.di9

import androidx.fragment.app.DialogFragment
import app.events.listener.ResultListener
import registry.InstanceRegistry

/**
 * The dialog shown when the recovery phrase's backup is skipped. Its model is set by
 * app.di2.EmptyHolderMembersInjector (a new one each time); app.fee.SwitchFunction1 kind 3 dismisses it.
 * No line of the first commit opens it.
 */
class SkipBackupFragment : DialogFragment() {
    @JvmField
    var viewModel: SkipBackupViewModel? = null

    companion object {
        /** The dialog's members injectors, one per dialog (app.di9.AppModuleProvider kind 0 reads it before it makes one). */
        @JvmField
        val registry = InstanceRegistry<ResultListener>()
    }
}
