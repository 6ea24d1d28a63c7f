/*
 * Immutable snapshot of the login screen: the current phase plus whether Play Services are
 * available.
 */
package io.noone.androidwallet.ui.login

data class LoginScreenState(val uiState: LoginUiState = LoginUiState.Idle, val googlePlayServicesAvailable: Boolean = false)
