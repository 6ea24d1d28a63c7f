/*
 * Shows the wallet backup screen. On every resume it reloads the mnemonic and Google Drive backup
 * statuses on the IO dispatcher and writes them into the view model's state. A collector started
 * in onViewCreated turns each emitted state into status texts, colours and row visibility. Loading
 * is set before the reload and cleared on success and on failure.
 */
package backup2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.browser.ActionClickListener
import androidx.lifecycle.lifecycleScope
import app.event.UiEvent
import app.processing.holders.BackupClickListener as HolderClickListener
import app.settings.security.ViewClickListener
import app.media.setTextColorFromAttr
import app.media.hide
import app.media.setVisibleIf
import io.noone.androidwallet.databinding.SecurityWalletBackupFragmentBinding as ScreenSecurityWalletBackupBinding
import app.ui.factory.BaseViewModelFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.settings.security.backup.SecurityWalletBackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import logging.Logger2

class SecurityWalletBackupFragment: BaseViewModelFragment<SecurityWalletBackupViewModel, ScreenSecurityWalletBackupBinding>(
    SecurityWalletBackupViewModel::class,
) {
    override fun layoutResId(): Int = R.layout.security_wallet_backup_fragment

    override fun createBindingFactory(): (View) -> ScreenSecurityWalletBackupBinding = ScreenSecurityWalletBackupBinding::bind

    override fun onResume() {
        super.onResume()

        val vm = requireViewModel()
        // Loading is flagged before the coroutine starts, so it shows right away on each resume
        // and stays set until one of the two updates below clears it.
        vm.mutableState.apply { update { it.copyWithLoading(true) } }

        // Runs in the view model's scope, so the reload is not tied to the fragment's view
        // lifecycle.
        vm.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val mnemonicBackupStatus = vm.getBackupStatus.first.getMnemonicBackupStatus()
                    // getBackupStatus is a pair, and the isLocked result of its second element
                    // decides whether the Google Drive row is offered at all.
                    val hasGoogleDriveBackup = vm.getBackupStatus.second.isLocked()
                    val googleDriveBackupStatus = vm.getBackupStatus.first.getGoogleDriveBackupStatus()
                    val mnemonicState =
                        if (mnemonicBackupStatus.isBackedUp) MnemonicState.Backed else MnemonicState.NotBackedUp
                    // Google Drive is only offered when available; it counts as backed up once a backup exists there
                    val googleDriveStatus = when {
                        // For example, isLocked true with a backed-up Drive status gives Backed,
                        // while isLocked false gives Unavailable whatever the Drive status is.
                        hasGoogleDriveBackup && googleDriveBackupStatus.isBackedUp -> GoogleDriveStatus.Backed
                        hasGoogleDriveBackup && !googleDriveBackupStatus.isBackedUp -> GoogleDriveStatus.Available
                        else -> GoogleDriveStatus.Unavailable
                    }
                    vm.mutableState.update {
                        // This copy is positional: false clears loading, and the mnemonic and
                        // Drive states fill the next two fields in constructor order.
                        it.copy(false, mnemonicState, googleDriveStatus)
                    }
                } catch (e: Throwable) {
                    // On failure only loading is cleared, and the previous mnemonic and Drive
                    // states stay as they were.
                    vm.mutableState.update { it.copyWithLoading(false) }
                    Logger.LoggerInstance.e(e)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            includedLayout.tvTitle.setText(getString(R.string.backup_wallet))

            clMnemonic.setOnClickListener(HolderClickListener(this@SecurityWalletBackupFragment, 1))
            clGoogleDrive.setOnClickListener(ViewClickListener(this@SecurityWalletBackupFragment, 1))

            includedLayout.btnAction.setOnClickListener(
                ActionClickListener(this@SecurityWalletBackupFragment, 3)
            )
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed, and
        // binding is read once for each view.
        viewLifecycleOwner.lifecycleScope.launch {
            val binding = binding!!
            requireViewModel().state.collect {
                // Any mnemonic state other than Backed is shown as not backed up, in the error
                // colour.
                if (it.mnemonicState is MnemonicState.Backed) {
                    binding.tvMnemonicStatus.setText(R.string.backed_up)
                    binding.tvMnemonicStatus.setTextColorFromAttr(android.R.attr.textColorSecondary)
                } else {
                    binding.tvMnemonicStatus.setText(R.string.not_backed_up)
                    binding.tvMnemonicStatus.setTextColorFromAttr(R.attr.errorColor)
                }

                // Only the Unavailable branch changes visibility; the Backed and Available
                // branches set the text alone.
                when (it.googleDriveStatus) {
                    is GoogleDriveStatus.Backed -> binding.tvGoogleDriveStatus.setText(R.string.backed_up_to_google_drive)
                    is GoogleDriveStatus.Available -> binding.tvGoogleDriveStatus.setText(R.string.available)
                    is GoogleDriveStatus.Unavailable -> binding.clGoogleDrive.hide()
                }

                // The row is clickable and shows its arrow only when Available, so a Backed or
                // Unavailable Drive row cannot be tapped.
                val enabled = it.googleDriveStatus is GoogleDriveStatus.Available
                binding.clGoogleDrive.setEnabled(enabled)
                binding.ivGoogleDriveArrow.setVisibleIf(enabled)
            }
        }
    }
}
