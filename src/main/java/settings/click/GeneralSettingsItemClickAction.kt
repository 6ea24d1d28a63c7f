package settings.click

/** What a general settings row opens when tapped (GeneralSettingsFragment.onItemClicked). */
enum class GeneralSettingsItemClickAction { Language, Appearance, Wallets, AdvancedSettings, Currency }
