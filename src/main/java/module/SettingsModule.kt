package module

import medialinks.MediaLinkModelsProvider

/** What the settings component builds itself: the remote settings (the support links) the rows read. */
class SettingsModule {
    fun provideRemoteSettings(): MediaLinkModelsProvider = MediaLinkModelsProvider()
}
