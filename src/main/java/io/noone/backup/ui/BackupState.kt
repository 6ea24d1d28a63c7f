/*
 * Lists the screen states a backup flow can emit, from description and loading through auth,
 * creation, import and failure.
 */
package io.noone.backup.ui

import android.content.Intent

sealed interface BackupState {
    data object BackupCreated : BackupState

    data object BackupImported : BackupState

    data class StartGoogleAuth(val intent: Intent) : BackupState

    data object BackupFailed : BackupState

    data object Description : BackupState

    data object BackupCreating : BackupState

    data object BackupBlankLoading : BackupState
}
