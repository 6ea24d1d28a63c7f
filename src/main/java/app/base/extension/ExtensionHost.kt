package app.base.extension

import app.settings.Settings

/**
 * What the order-book feature's graph fills (app.component.FeatureComponent.injectInto): a fresh [extension]
 * presenter and the component's shared [settings].
 */
class ExtensionHost {
    lateinit var extension: ExtensionBase
    lateinit var settings: Settings
}
