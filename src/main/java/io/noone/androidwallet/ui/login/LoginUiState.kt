/*
 * The phases of the login screen. LoginScreenState holds exactly one of them, and
 * LoginStateCollector handles each one.
 */
package io.noone.androidwallet.ui.login

import android.content.Intent
import android.os.Parcelable

sealed interface LoginUiState {
    data object Idle : LoginUiState

    data object Loading : LoginUiState


    /**
     * Stored as Parcelable so the collector can put the list into a Bundle.
     */
    data class Backups(val backups: List<Parcelable>) : LoginUiState

    data class GoogleSignInIntent(val intent: Intent) : LoginUiState

    data class GoogleDrivePermissions(val intent: Intent?) : LoginUiState

    /**
     * A null message only resets loading and visibility, without showing a snackbar.
     */
    data class Error(val message: String?) : LoginUiState
}
