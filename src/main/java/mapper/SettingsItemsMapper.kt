package mapper

import app.backup.BackupStatus
import app.list.LoadingItemModel
import app.settings.ui.ButtonItem
import app.settings.ui.ListItem
import app.settings.ui.SecurityItem
import app.settings.ui.SingleButtonItem
import app.support.ListRow
import app.support.SupportLink
import app.wallet10.ThemeMode
import io.noone.androidwallet.R
import medialinks.MediaLinkModelsProvider
import resources.ResourcesRepository

/**
 * The settings tab's rows: the security level (backup, daily limit, biometrics), then Security,
 * Currency, Theme, Notifications, Privacy and About, the remote support links, and Feedback and
 * Exit last. Each row's identifier is what SettingsViewHolder sends when it is tapped.
 */
class SettingsItemsMapper(
    val resources: ResourcesRepository,
    val linksProvider: MediaLinkModelsProvider,
) {

    fun map(
        backupStatus: BackupStatus,
        biometricEnabled: Boolean,
        primeUser: Boolean,
        currency: String,
        themeMode: ThemeMode,
        dailyLimit: String,
        connectedAccount: String,
    ): List<LoadingItemModel> {
        val hasLimit = dailyLimit.toBigDecimalOrNull()?.let { it.signum() > 0 } ?: false
        val items = ArrayList<LoadingItemModel>()
        items.add(SecurityItem(backupStatus.value, hasLimit, biometricEnabled))
        items.add(ButtonItem(resources.getString(R.string.settings_security), R.drawable.ic_settings_security, ListItem.Loading, ""))
        items.add(ButtonItem(resources.getString(R.string.settings_currency), R.drawable.ic_settings_currency, ListItem.Header, currency))
        val themeText = when (themeMode) {
            ThemeMode.LIGHT -> resources.getString(R.string.settings_appearance_light)
            ThemeMode.DARK -> resources.getString(R.string.settings_appearance_dark)
            ThemeMode.SYSTEM -> resources.getString(R.string.settings_appearance_system)
        }
        items.add(ButtonItem(resources.getString(R.string.settings_theme), R.drawable.ic_settings_theme, ListItem.Title, themeText))
        items.add(ButtonItem(resources.getString(R.string.settings_notifications), R.drawable.ic_settings_notifications, ListItem.Progress, ""))
        // The first commit's row builder (WalletViewMapper.mapSettings) gives its eight fixed rows the eight object identifiers of
        // ListItem; this row's is the one left, Placeholder: SettingsViewHolder's WalletConnect branch (the sessions screen).
        items.add(ButtonItem(resources.getString(R.string.settings_privacy), R.drawable.ic_settings_privacy, ListItem.Placeholder, ""))
        items.add(ButtonItem(resources.getString(R.string.settings_about), R.drawable.ic_settings_about, ListItem.Divider, ""))
        // Support links go between the fixed rows and the feedback and exit buttons.
        linksProvider.links().forEach { row ->
            if (row is ListRow.ListRowWithAction) {
                val link = row.action
                val identifier = if (link is SupportLink.UrlLink) ListItem.LinkItem(link.url) else ListItem.Footer
                items.add(ButtonItem(row.title, row.count, identifier, ""))
            }
        }
        if (connectedAccount.isNotBlank()) {
            items.add(ButtonItem(connectedAccount, R.drawable.ic_settings_exit, ListItem.Empty(), ""))
        } else {
            // No account connected: the connect row (ListItem.Spacer, SettingsViewHolder's SettingsEvent.QualaTia).
            items.add(ButtonItem(resources.getString(R.string.settings_connect_account), R.drawable.ic_settings_privacy, ListItem.Spacer(), ""))
        }
        items.add(SingleButtonItem(resources.getString(R.string.settings_feedback), R.drawable.ic_settings_feedback, ListItem.Footer))
        items.add(SingleButtonItem(resources.getString(R.string.settings_exit), R.drawable.ic_settings_exit, ListItem.Toggle))
        return items
    }
}
