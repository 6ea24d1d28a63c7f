package app.settings

/** The settings the order-book feature's graph is created with (app.component.FeatureComponent.settingsSource); its members are read nowhere. */
interface Settings
