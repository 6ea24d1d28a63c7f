package app.di4

import javax.inject.Provider

/** The statistics graph's name (app.di2.PipelineModule) for [SettingsDaoFactory]'s daily send limit over the send-limit gateway. */
class SignerDaoFactory(provider: Provider<*>) : SettingsDaoFactory(provider)
