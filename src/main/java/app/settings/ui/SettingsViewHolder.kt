/*
 * Binds a button row's icon and two text lines, and turns a tap into an action on the screen's
 * settings view model. The action depends on the concrete ListItem subtype of the item's
 * identifier. Most branches post an event to viewModel.events, some log an analytics event first,
 * and the help and email branches run suspend calls in the view model's scope.
 */
package app.settings.ui

import androidx.lifecycle.viewModelScope
import app.alerts2.DefaultAnalyticEvent
import app.event.UiEvent.UrlOpened as SetAssetEvent
import app.event.SettingsEvent
import app.event.UiEvent
import app.event.WalletConnectAction
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.models.BackupTarget
import app.settings4.SettingsFragment
import app.ui.binding.ListItemButtonBinding
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import kotlinx.coroutines.launch

class SettingsViewHolder(private val binding: ListItemButtonBinding,
val listener: SettingsFragment) : BaseViewHolder(binding.root) {
  override fun bind(item: LoadingItemModel) {
    // Items that are not ButtonItem leave the views as they were.
    if (item !is ButtonItem) return
    // The item's position field is used as the icon's drawable resource id.
    binding.icon.setImageResource(item.position)
    binding.text.setText(item.text)
    binding.secondText.setText(item.secondText)

    binding.root.setOnClickListener {
      val identifier = item.identifier
      // The view model is looked up on each tap, not at bind time; the cast throws if the
      // fragment's view model is not a BaseSettingsViewModel.
      val viewModel: BaseSettingsViewModel = listener.requireViewModel() as BaseSettingsViewModel

      when (identifier) {
        is ListItem.Header -> {
          viewModel.events.value = SettingsEvent.FiatCurrency
        }
        is ListItem.Title -> {
          viewModel.events.value = SettingsEvent.AppearanceClick
        }
        is ListItem.Loading -> {
          viewModel.events.value = UiEvent.SecuritySettingsClick
        }
        is ListItem.Progress -> {
          viewModel.analytics.analytics.analytics.trackEvent(DefaultAnalyticEvent("account_click_notifications"))
          viewModel.events.value = SettingsEvent.NotificationsClick
        }
        is ListItem.Footer -> {
          viewModel.analytics.analytics.analytics.trackEvent(DefaultAnalyticEvent("account_click_help"))
          // supportClick is a suspend call, so it is launched in viewModelScope and is cancelled
          // with the view model.
          viewModel.viewModelScope.launch {
            viewModel.supportClick()
          }
        }
        is ListItem.Divider -> {
          viewModel.analytics.analytics.analytics.trackEvent(DefaultAnalyticEvent("account_click_about"))
          viewModel.events.value = SettingsEvent.AboutClick
        }
        is ListItem.Placeholder -> {
          viewModel.analytics.analytics.analytics.trackEvent(DefaultAnalyticEvent("account_click_walletconnect"))
          viewModel.events.value = WalletConnectAction.WcSessions
        }
        is ListItem.Toggle -> {
          viewModel.events.value = UiEvent.BackupSelected(BackupTarget.DELETE_ACCOUNT)
        }
        is ListItem.LinkItem -> {
          // The link item's url is posted as a UrlOpened event, imported here under the alias
          // SetAssetEvent.
          viewModel.events.value = SetAssetEvent(identifier.url)
        }
        is ListItem.EmailItem -> {
          viewModel.viewModelScope.launch {
            viewModel.emailClick(identifier.emailTypeEntity)
          }
        }
        is ListItem.Spacer -> {
          viewModel.events.value = SettingsEvent.QualaTia
        }
        is ListItem.Empty -> {
          viewModel.events.value = SettingsEvent.AccountDisconnect
        }
      }
    }
  }
}
