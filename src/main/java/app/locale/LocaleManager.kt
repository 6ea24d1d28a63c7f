package app.locale

/** The app's locale manager under the name app.gateway.AppSettingsController imports: the first commit's app.support2.LocaleManager. */
typealias LocaleManager = app.support2.LocaleManager
