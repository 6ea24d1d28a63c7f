/*
 * Hosts the login backup alert screen and connects its views to an injected BackupAlertPresenter.
 * Label clicks feed the presenter's backupButtonClicks and button clicks feed skipButtonClicks.
 * Unbinding the presenter pushes a value into confirmClicks. Back presses are always reported as
 * consumed.
 */
package login.backup

import io.noone.androidwallet.R
import app.base.KeyboardAwareFragment
import app.base.BasePresenter
import me.dmdev.rxpm.bindTo
import app.core.sendTo
import app.di.BackupAlertComponent
import app.presenter.PresenterHost
import registry.InstanceRegistry
import app.ui.binding.ScreenLoginBackupAlertBinding
import com.jakewharton.rxbinding4.view.clicks
import android.view.View

class BackupAlertFragment : KeyboardAwareFragment<BasePresenter, ScreenLoginBackupAlertBinding>(R.layout.screen_login_backup_alert), PresenterHost {

    /**
     * Set by inject in onPreCreate; reading it before then throws.
     */
    lateinit var backupAlertPm: BackupAlertPresenter

    override fun getPresenter() = backupAlertPm

    /** The screen's model is the injected presenter. */
    override fun createModel(): BasePresenter = backupAlertPm

    override fun createBindingFactory(): (View) -> ScreenLoginBackupAlertBinding = ScreenLoginBackupAlertBinding::bind

    override fun bindPresenter(presenter: BasePresenter) {
        (presenter as BackupAlertPresenter).let { presenter ->
            (binding!! as ScreenLoginBackupAlertBinding).label.clicks().bindTo(presenter.backupButtonClicks)
            (binding!! as ScreenLoginBackupAlertBinding).button.clicks().bindTo(presenter.skipButtonClicks)
        }
    }

    override fun unbindPresenter() {
        // Each unbind starts the presenter's full cleanup chain through confirmClicks.
        Unit.sendTo((requirePresenter() as BackupAlertPresenter).confirmClicks)
    }

    override fun onPreCreate() {
        presenterRegistry.obtain(this, BackupAlertComponentFactory())?.inject(this)
    }

    override fun consumesBack(): Boolean {
        return true
    }

    override fun onDestroy() {
        presenterRegistry.release(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Shared by every instance of this fragment; each one obtains its component in onPreCreate
         * and releases it in onDestroy.
         */
        @JvmField val presenterRegistry = InstanceRegistry<BackupAlertComponent>()
    }
}
