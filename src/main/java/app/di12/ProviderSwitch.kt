/*
 * Builds one of three objects chosen by switchId. 0 creates the LtcApi service from a Retrofit
 * delegate, and 1 wraps the ResourcesRepository from delegate in an EmptySupportMenu. Any other
 * value builds a NotificationSettingsPresenter around the view model the delegate yields.
 */
package app.di12

import javax.inject.Provider as c_2
import retrofit2.Retrofit as E_2
import javax.inject.Provider as a_2
import app.di4.GsonDaoProvider
import app.ltc.api.LtcApi
import app.text.EmptySupportMenu
import app.ui.notifications.NotificationSettingsPresenter
import resources.ResourcesRepository
import settings.notifications.NotificationSettingsViewModel

class ProviderSwitch(
    @JvmField val module: Any,
    @JvmField val delegate: a_2<*>,
    @JvmField val switchId: Int,
) : c_2<Any> {

    override fun get(): Any = when (switchId) {
        0 -> {
            val factory = delegate.get() as E_2
            val rawServiceClass = LtcApi::class.java

            factory.create(rawServiceClass) as LtcApi
        }
        1 -> {
            val resourcesRepository = delegate.get() as ResourcesRepository

            EmptySupportMenu(
                resourcesRepository,
            )
        }
        else -> {
            // Here delegate itself, not its value, must be a GsonDaoProvider, or the cast throws
            // ClassCastException; its get() result is then cast to NotificationSettingsViewModel.
            val gsonDaoProvider = delegate as GsonDaoProvider

            val notificationSettingsViewModel =
                gsonDaoProvider.get() as NotificationSettingsViewModel
            NotificationSettingsPresenter(
                viewModel = notificationSettingsViewModel,
            )
        }
    }
}
