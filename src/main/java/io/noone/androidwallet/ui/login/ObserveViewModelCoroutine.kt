/*
 * Feeds the login view model's state into a LoginStateCollector. StateFlow collection never
 * completes, so this suspends until it is cancelled.
 */
package io.noone.androidwallet.ui.login

import login.LoginFragment

internal suspend fun observeViewModelCoroutine(loginFragment: LoginFragment) {
    loginFragment.viewModel.uiState.collect(LoginStateCollector(loginFragment))
}
