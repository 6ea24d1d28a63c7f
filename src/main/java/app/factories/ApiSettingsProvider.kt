package app.factories

import app.singleton.ApiConfig
import dagger.internal.Factory

/** The Dagger factory of the backend's API settings (its Basic auth user and password): ApiConfig's, from the settings. */
class ApiSettingsProvider : Factory<ApiConfig> {
    override fun get(): ApiConfig = ApiConfig.fromSettings()
}
