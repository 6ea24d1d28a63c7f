/*
 * Shows the stored wallet's backup words in a list and turns toolbar back, cancel and skip taps
 * into model actions. Before creation it builds the model from the credential database and gateway
 * and runs the injector on this fragment to fill newBackupPm. providePresentationModel then
 * returns that model for bindPresenter. While the screen is started, the window is marked secure
 * so its contents stay out of screenshots and recent-app previews.
 */
package app.backupscreen

import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.di2.BackupMembersInjector
import dagger.internal.Factory
import app.base.KeyboardAwareFragment
import wallet.LoadUserDataForBackUpUseCase
import me.dmdev.rxpm.bindTo
import com.jakewharton.rxbinding4.view.clicks
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.NewScreenBackupBinding
import javax.inject.Inject

class BackupScreenFragment : KeyboardAwareFragment<BackupViewModel2, NewScreenBackupBinding>(R.layout.new_screen_backup) {
    @Inject
    lateinit var newBackupPm: BackupViewModel2

    override fun providePresentationModel(): BackupViewModel2 {
        return newBackupPm
    }

    override fun bindPresenter(viewModel: BackupViewModel2) {
        viewModel as BackupViewModel2

        // A hardware layer makes the word list render from a GPU texture during scrolling and
        // animation.
        binding!!.recyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        with(binding!!.toolbar) {
            backButton.clicks() bindTo viewModel.backupClicks
        }

        with(binding!!.toolbar) {
            title.text = resources.getString(R.string.BackupSheet_Backup)
        }

        with(binding!!.linearLayout) {
            clicks() bindTo viewModel.cancelClicks
        }

        with(binding!!.button) {
            clicks() bindTo viewModel.skipClicks
        }

        // Each emission installs a fresh adapter over the new list instead of updating the old
        // one.
        viewModel.items bindTo { binding.recyclerView.adapter = BackupWordsAdapter(it) }

        // Errors appear only as a short toast with the throwable's message.
        viewModel.errorEvents bindTo { Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show() }

        // Navigation events are passed straight back into the model's uiEvents consumer rather
        // than handled by the fragment.
        viewModel.navigationEvents bindTo viewModel.uiEvents::accept
    }

    override fun createBindingFactory(): (View) -> NewScreenBackupBinding {
        return NewScreenBackupBinding::bind
    }

    override fun onPreCreate() {
        // The model reads the stored wallet's words through the root's credential gateway; the first commit's injector
        // hands it to the screen.
        val component = App.appComponent
        // The provider builds a new model, with its own load use case, each time it is asked. The
        // injector must run here, before providePresentationModel reads the lateinit newBackupPm,
        // or that read throws.
        BackupMembersInjector().also { it.backupPmProvider = Factory { BackupViewModel2(LoadUserDataForBackUpUseCase(component.appDatabaseProvider.get().credentialDao, component.credentialGatewayProvider.get())) } }.onEvent(this)
    }

    override fun onDestroy() {
        App.appComponent
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE applies to the whole activity window, so every view in it is excluded from
        // screenshots and screen recording while this screen is started.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onStop() {
        super.onStop()
        // Clearing on stop restores normal capture for whatever the activity shows next, so the
        // flag does not outlive this screen's visible period.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
