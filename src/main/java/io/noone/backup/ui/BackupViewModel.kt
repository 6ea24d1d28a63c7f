/*
 * Drives a backup screen through its states: the mode read from the arguments decides which
 * operation runs, and each operation first pushes a loading state into a StateFlow and then
 * updates it from a coroutine in the view-model scope. All use cases share one backup manager from
 * the backup component. Unless the mode is Description, the operation starts as soon as the view
 * model is built. The screen's button and a finished sign-in start it again, and a recoverable
 * Google auth error restarts authentication or recovery.
 */
package io.noone.backup.ui

import logging.Logger2
import upload.UploadBackupUseCase
import app.backup.BackupFeatureHolder
import backup.setup.InitializeBackupsUseCase as EventHandler
import backup.BackupUiController
import android.os.Bundle
import app.event.UiEvent
import androidx.lifecycle.viewModelScope
import backup.usecases.BackupStorageHolder
import backup.usecases.CreateSaltForUploadUseCase
import backup.usecases.DecryptBackupUseCase
import backup.usecases.MnemonicBackupUseCase
import backup.usecases.RefreshBackupUseCase
import backup.usecases.SaltRequestFactory
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

class BackupViewModel(args: Bundle?) : BaseViewModel(args) {

    /**
     * Starts at Description, which is what the screen shows before any operation runs.
     */
    internal val mutableState = MutableStateFlow<BackupState>(BackupState.Description)
    val state: StateFlow<BackupState> = mutableState.asStateFlow()

    /**
     * An absent pin becomes an empty string, and that is what gets passed to upload.
     */
    internal val pin = args?.getString("extra_pin").orEmpty()
    /**
     * A missing extra falls back to Description, and with it no operation starts on creation.
     */
    internal val type: BackupType =
        args?.getParcelable("extra_type") ?: BackupType.Description
    internal val createUseCase: MnemonicBackupUseCase
    private val refreshUseCase: DecryptBackupUseCase
    private val importUseCase: EventHandler
    private val exportUseCase: BackupUiController
    private val uploadBackupUseCase: UploadBackupUseCase
    internal val restoreUseCase: RefreshBackupUseCase
    private val backupResetUseCase: BackupStorageHolder

    init {
        val backupComponent = BackupFeatureHolder.backupComponent
        uploadBackupUseCase = UploadBackupUseCase(
            backupComponent.backupManager,
            CreateSaltForUploadUseCase(backupComponent.backupManager)
        )
        refreshUseCase = DecryptBackupUseCase(backupComponent.backupManager, SaltRequestFactory())
        importUseCase = EventHandler(backupComponent.backupManager)
        exportUseCase = backupComponent.backupUiController
        createUseCase = MnemonicBackupUseCase(backupComponent.backupManager)
        backupResetUseCase = BackupStorageHolder(backupComponent.backupManager)
        restoreUseCase = RefreshBackupUseCase(
            backupComponent.backupManager,
            SaltRequestFactory(),
            CreateSaltForUploadUseCase(backupComponent.backupManager)
        )
    }

    /**
     * Must stay after the init block that builds the use cases: init blocks run in order, and
     * startOperation can reach uploadBackupUseCase immediately.
     */
    init {
        if (type !is BackupType.Description) {
            startOperation()
        }
    }

    override fun onStart() {
    }

    // The names the screen's steps (CheckAuthenticationSuspend, RecoverFromBackupSuspend, RefreshBackupSuspend,
    // GoogleAuthSuspendLambda) and BackupFragment use for the members above.
    internal val initializeBackupsUseCase get() = importUseCase
    internal val recoverFromBackupUseCase get() = refreshUseCase
    internal val refreshBackupUseCase get() = restoreUseCase
    internal val ralsaTecUseCase get() = createUseCase
    internal val googleLogin get() = exportUseCase

    /** The screen's button, and Google sign-in done: the screen's operation runs (again). */
    fun onBackupAction() {
        startOperation()
    }

    /** Google sign-in cancelled or failed. */
    fun onGoogleSignInFailure() {
        mutableState.update { BackupState.BackupFailed }
    }

    fun onBack() {
        // Sets UiEvent.Back on the inherited events holder for the screen to act on.
        events.value = UiEvent.Back
    }

    /**
     * For example, StartImporting shows BackupBlankLoading and then recovers, Description and
     * StartRefreshing show BackupCreating first, and StartCreating sets its own state inside
     * uploadBackup.
     */
    private fun startOperation() {
        when (type) {
            is BackupType.Description -> {
                mutableState.update { BackupState.BackupCreating }

                viewModelScope.launch {
                    checkAuthentication()
                }
            }

            is BackupType.StartCreating -> uploadBackup()

            is BackupType.StartImporting -> {
                mutableState.update { BackupState.BackupBlankLoading }

                viewModelScope.launch {
                    recoverFromBackup()
                }
            }

            is BackupType.StartRefreshing -> {
                mutableState.update { BackupState.BackupCreating }

                viewModelScope.launch {
                    refreshBackup()
                }
            }
        }
    }

    internal fun uploadBackup() {
        mutableState.update { BackupState.BackupCreating }

        viewModelScope.launch {
            try {
                val result = uploadBackupUseCase.upload(pin)
                when {
                    // A failed Result and a thrown exception both end in BackupFailed, except for
                    // the two recoverable auth exceptions caught below.
                    result.isFailure -> {
                        mutableState.update { BackupState.BackupFailed }
                    }

                    else -> {

                        // Backup storage is reset only after a successful upload, before
                        // BackupCreated is published.
                        backupResetUseCase.reset()

                        mutableState.update { BackupState.BackupCreated }
                    }
                }
            } catch (e: UserRecoverableAuthException) {
                // These catches come before the general Exception one, which would otherwise take
                // them; the user can recover by signing in, so the flow restarts instead of
                // failing.
                Logger2.e(e)
                resetState()
            } catch (e: UserRecoverableAuthIOException) {
                Logger2.e(e)
                resetState()
            } catch (e: Exception) {
                Logger2.e(e)
                mutableState.update { BackupState.BackupFailed }
            }
        }
    }

    /**
     * Shows BackupCreating and reruns authentication for Description; every other mode, including
     * StartCreating and StartRefreshing, goes to recoverFromBackup.
     */
    internal fun resetState() {
        mutableState.update { BackupState.BackupCreating }
        viewModelScope.launch {
            if (type == BackupType.Description) {
                checkAuthentication()
            } else {
                recoverFromBackup()
            }
        }
    }
}
