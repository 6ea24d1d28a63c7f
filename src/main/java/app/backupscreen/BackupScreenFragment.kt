package app.backupscreen

import android.view.View
import android.view.WindowManager
import app.backupdi.BackupComponentFactory
import app.base.KeyboardAwareFragment
import app.base.ListCommandConsumer
import app.errors.ErrorCommandConsumer
import app.models.BackupScreenType
import app.navigation.NavigationCommandConsumer
import app.base.BasePresenter
import me.dmdev.rxpm.bindTo
import app.rxview.clicks
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.NewScreenBackupBinding
import javax.inject.Inject

/**
 * Backup screen; marks the window secure while visible so its content is kept out of screenshots
 * and recents previews.
 */
class BackupScreenFragment : KeyboardAwareFragment<NewScreenBackupBinding>(R.layout.new_screen_backup) {
    @Inject
    lateinit var newBackupPm: BackupViewModel2

    override fun getViewModel(): BasePresenter {
        return newBackupPm
    }

    override fun bindViewModel(viewModel: BasePresenter) {
        viewModel as BackupViewModel2

        // A hardware layer lets the list be composited from an offscreen buffer.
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

        // The numeric arguments to these consumers select behavior inside them and must stay in
        // step with their implementations.
        viewModel.items bindTo ListCommandConsumer(this, 4)

        viewModel.errorEvents bindTo ErrorCommandConsumer(this, 5)

        viewModel.navigationEvents bindTo NavigationCommandConsumer(this, 5)
    }

    override fun createBindingFactory(): (View) -> NewScreenBackupBinding {
        return NewScreenBackupBinding::bind
    }

    override fun onPreCreate() {
        // The argument is an ordinal into BackupScreenType; a missing key reads as zero, and an
        // out-of-range value throws here.
        val openedFromScreenId = requireArguments().getInt("backup_screen_type")
        val backupScreenType = BackupScreenType.values()[openedFromScreenId]

        // Injection only happens when the holder returns a component; otherwise the lateinit
        // presenter stays unset and getViewModel will throw.
        App.componentHolder.obtain(this, BackupComponentFactory(backupScreenType, 4))?.run {
            this.inject(this@BackupScreenFragment)
        }
    }

    override fun onDestroy() {
        App.appComponent
        // Releases the component before the superclass teardown so a recreated fragment obtains a
        // fresh one.
        App.componentHolder.remove(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart and cleared in onStop so the secure flag covers exactly the visible
        // period and does not leak to other screens in the activity.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
