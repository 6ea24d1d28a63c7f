package app.ui.notifications

import app.di2.NotificationsMembersInjector
import dagger.internal.Factory
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.feed.ClickHandler
import app.notifications.SettingsItem
import me.dmdev.rxpm.bindTo
import settings.notifications.ClickPayload
import app.pm.emit
import app.pm.observe
import com.jakewharton.rxbinding4.view.clicks
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenNotificationsSettinsBinding
import javax.inject.Inject

/**
 *
 * Notification settings screen backed by [NotificationSettingsPresenter].
 *
 */
class NotificationSettingsFragment :
    KeyboardAwareFragment<NotificationSettingsPresenter, ScreenNotificationsSettinsBinding>(
        layoutResId = R.layout.screen_notifications_settins
    ) {

    /**
     * Lazy so the adapter is created on first use in onViewCreated and then reused across view
     * recreation.
     */
    private val adapter by lazy {
        ClickHandler(::onSettingsItemClick)
    }

    @Inject
    lateinit var notificationSettingsPm: NotificationSettingsPresenter

    override fun providePresentationModel(): NotificationSettingsPresenter =
        notificationSettingsPm

    override fun createBindingFactory(): (View) -> ScreenNotificationsSettinsBinding =
        ScreenNotificationsSettinsBinding::bind

    /** The model is made before creation, over the app's device settings. */
    override fun onPreCreate() {
        // The first commit's injector hands the presenter to the screen.
        NotificationsMembersInjector().also { injector ->
            injector.notificationsPmProvider = Factory { NotificationSettingsPresenter(App.appComponent.deviceGatewayProvider.get(), requireContext().packageName) }
        }.dispatch(this)

    }

    override fun bindPresenter(presenter: NotificationSettingsPresenter) {
        // binding is asserted non-null here, so this must run only while the view exists.
        with(binding!!) {
            contentHolder.headerView.clicks().bindTo(presenter.backClicks)
            presenter.openSettingsCommand.observe { startActivity(it) }
        }
    }

    // Forwards a clicked settings row to the presenter.
    /** A settings row's tap, as the list's click handler (app.media.DeferredInit kind 2) passes it on. */
    fun onItemClicked(item: SettingsItem) = onSettingsItemClick(item)

    private fun onSettingsItemClick(item: SettingsItem) {
        presentationModel.settingsItemClicks.emit(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            contentHolder.title.setText(getString(R.string.notification_settings_news_title))
            // The adapter is attached only after the layout manager is set.
            recycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@NotificationSettingsFragment.adapter
                // The rows: transaction pushes, then alerts, as one group.
                this@NotificationSettingsFragment.adapter.submitList(ClickPayload.group(SettingsItem.entries))
            }
        }
    }
}
