package app.di9

import androidx.fragment.app.DialogFragment

/**
 * The dialog shown when the recovery phrase's backup is skipped. Its model is set by
 * app.di2.EmptyHolderMembersInjector (a new one each time); app.fee.SwitchFunction1 kind 3 dismisses it.
 * No line of the first commit opens it.
 */
class SkipBackupFragment : DialogFragment() {
    @JvmField
    var viewModel: SkipBackupViewModel? = null
}
