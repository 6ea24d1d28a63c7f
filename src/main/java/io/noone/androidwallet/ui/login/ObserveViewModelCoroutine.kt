package io.noone.androidwallet.ui.login

import login.BaseLoginFragment

/**
 * Suspends for as long as the collecting scope lives, since a StateFlow never completes.
 */
internal suspend fun observeViewModelCoroutine(loginFragment: BaseLoginFragment) {
    loginFragment.requireViewModel().uiState.collect(LoginStateCollector(loginFragment))
}
