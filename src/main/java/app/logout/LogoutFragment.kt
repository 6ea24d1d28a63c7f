/*
 * Shows the logout confirmation dialog and runs the logout through LogoutPm. Before creation it
 * injects LogoutPm from the component App.componentManager keeps for this fragment, and it
 * releases that component in onDestroy. Clicks on the negative button feed the presenter's
 * loadingState action, which runs the logout. The presenter's logoutEvents command and the
 * positive button both dismiss the dialog.
 */
package app.logout

import me.dmdev.rxpm.bindTo
import android.view.View
import app.base.ViewBindingDialogFragment
import databinding.DialogLogoutBinding
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import com.jakewharton.rxbinding4.view.clicks

class LogoutFragment : ViewBindingDialogFragment<LogoutPm, DialogLogoutBinding>(
    R.layout.dialog_logout
) {
    /**
     * Filled by inject(this) in onPreCreate. Because it is lateinit, reading it before then
     * throws.
     */
    lateinit var logoutPm: LogoutPm

    override fun createBindingFactory(): (View) -> DialogLogoutBinding = LogoutBindingFactory

    override fun onPreCreate() {
        // The dialog's graph: the first commit's logout graph factory (app.media.ViewModelFactory kind 2).
        (App.componentManager.getOrCreate(this, app.media.ViewModelFactory(2)) as logoutdi.LogoutInjector).inject(this)
    }

    override fun providePresentationModel() = logoutPm

    override fun bindPresenter(presenter: LogoutPm) {
        binding!!.positiveButton.setOnClickListener { dismiss() }
        binding!!.negativeButton.clicks() bindTo presenter.loadingState

        presenter.logoutEvents bindTo  { dismiss() }
    }

    override fun onDestroy() {
        App.componentManager.release(this)
        super.onDestroy()
    }

    private object LogoutBindingFactory : (View) -> DialogLogoutBinding {
        override fun invoke(view: View) = DialogLogoutBinding.bind(view)
    }
}
