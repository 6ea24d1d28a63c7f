/*
 * Hosts the login screen. It binds the screen_login layout, wires the create, restore and period
 * views to click listeners, and mirrors the view model's loading state onto those views. A sign-in
 * result launcher is registered in onCreate and forwards success and failure to the view model.
 * Each resume restarts the property-analytics job in the view model's scope, and a second
 * collector handles the remaining view model output.
 */
package login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.activityresult.registerResultLauncher
import app.ui.OptionClickListener
import app.ui.PeriodClickListener
import app.ui.factory.BaseViewModelFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenLoginBinding
import io.noone.androidwallet.ui.login.LoginUiState
import io.noone.androidwallet.ui.login.LoginViewModel
import io.noone.androidwallet.ui.login.observeViewModelCoroutine
import kotlinx.coroutines.launch

open class LoginFragment : BaseViewModelFragment<LoginViewModel, ScreenLoginBinding>(
    LoginViewModel::class
) {

    override fun createBindingFactory(): (View) -> ScreenLoginBinding = ScreenLoginBinding::bind

    override fun layoutResId(): Int = R.layout.screen_login

    /**
     * Set in onCreate, before the view exists, and cleared in onDestroy, so it is non-null only
     * between those two callbacks.
     */
    var googleSignInLauncher: ActivityResultLauncher<Intent>? = null

    // While loading, both actions are dimmed and disabled and the progress replaces the period selector.
    fun showLoading(isLoading: Boolean) {
        // Relies on binding being non-null, so this must only run while the view exists, after
        // onViewCreated and before the view is destroyed.
        binding!!.run {
            if (isLoading) {
                restoreFromBackupBtn.alpha = 0.4f
                restoreFromBackupBtn.isEnabled = false
                createNewBtn.alpha = 0.4f
                createNewBtn.isEnabled = false
                selectPeriodTextView.visibility = View.GONE
                periodFetchProgressBar.visibility = View.VISIBLE
            } else {
                restoreFromBackupBtn.alpha = 1f
                restoreFromBackupBtn.isEnabled = true
                createNewBtn.alpha = 1f
                createNewBtn.isEnabled = true
                selectPeriodTextView.visibility = View.VISIBLE
                periodFetchProgressBar.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model's methods are passed as references, so launcher results go straight to
        // the view model without passing through the fragment.
        googleSignInLauncher = registerResultLauncher(
            viewModel::onGoogleSignInSuccess,
            viewModel::onGoogleSignInFailure
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        googleSignInLauncher = null
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Cancels the job from an earlier resume before launching a new one, so each resume
        // reports the analytics properties again. A job left running from the last resume is never
        // kept alongside the new one.
        model.propertyAnalyticsJob?.cancel()
        model.propertyAnalyticsJob = model.viewModelScope.launch {
            subscribePropertyAnalytics(model)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            createNewBtn.setOnClickListener(OptionClickListener(this@LoginFragment, 2))
            restoreFromBackupBtn.setOnClickListener(ImportWalletClickListener(this@LoginFragment))
            selectPeriodTextView.setOnClickListener(PeriodClickListener(this@LoginFragment, 2))
        }

        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope. Only Loading disables the actions; every
            // other state restores them and brings back the period selector.
            viewModel.uiState.collect { state ->
                when (state.uiState) {
                    is LoginUiState.Loading -> showLoading(true)
                    else -> showLoading(false)
                }
            }
        }
        // The backup list, sign-in intents and errors are shown by the state collector.
        lifecycleScope.launch { observeViewModelCoroutine(this@LoginFragment) }
    }
}
