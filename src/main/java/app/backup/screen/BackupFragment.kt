/*
 * Hosts the backup screen. It registers a result launcher with the view model's handlers, wires
 * the close, backup and next buttons to the view model, and observes state on the view lifecycle.
 * startAnimation plays a one-shot success animation, and AnimationUpdateListener turns its
 * completion into a backup event.
 */
package app.backup.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.factory.BaseViewModelFragment
import io.noone.backup.R
import io.noone.backup.databinding.ScreenBackupBinding
import io.noone.backup.ui.BackupViewModel
import kotlinx.coroutines.launch
import databinding.BackupBinding
import io.noone.backup.ui.observeState
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.activityresult.registerResultLauncher

class BackupFragment : BaseViewModelFragment<BackupViewModel, ScreenBackupBinding>(BackupViewModel::class) {

    override fun createBindingFactory(): (View) -> ScreenBackupBinding = ScreenBackupBinding::bind

    override fun layoutResId(): Int = R.layout.screen_backup

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started.
        launcher = registerResultLauncher(viewModel::onBackupAction, viewModel::onGoogleSignInFailure)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            imageButtonClose.setOnClickListener { viewModel.onBack() }
            buttonBackup.setOnClickListener { viewModel.onBackupAction() }
            buttonNext.setOnClickListener { viewModel.onBackupAction() }

            // Tied to the view lifecycle, so observation is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                observeState(this@BackupFragment, BackupBinding.bind(view))
            }
        }
    }

    fun startAnimation() {
        binding!!.apply {
            animation.repeatCount = 0
            animation.setAnimation(R.raw.success)
            animation.playAnimation()
            animation.addAnimatorUpdateListener(
              AnimationUpdateListener(owner = this@BackupFragment)
            )
        }
    }
}
