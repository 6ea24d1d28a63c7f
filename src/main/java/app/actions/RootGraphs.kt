package app.actions

import app.di2.AppComponent
import gateway.DeviceGateway
import javax.inject.Provider

/** The root graph as the dialog and scanner graphs name their parent (app.actions.InitSupplier kinds 0 and 5). */
internal val AppComponent.baseComponent: AppComponent get() = this

/** The root's device gateway under the name the dialog graph reads it by (app.actions.InitSupplier kind 0). */
internal val AppComponent.dependencyProvider: Provider<DeviceGateway> get() = deviceGatewayProvider

/**
 * What the error popup's callback does by the popup's kind (app.actions.InitSupplier kind 4): as the other popups' taps
 * read MainActivity.SwitchMapHolder, a dismissing popup shows the preset toast.
 */
internal fun io.noone.androidwallet.ui.mainscreen.MainActivity.handleNetworkStatus(type: app.popup.AlertBehavior) {
    when (io.noone.androidwallet.ui.mainscreen.MainActivity.SwitchMapHolder.typeIndex[type.ordinal]) {
        2 -> systemMessageNotifier.toastEvents.accept(app.popup.ActionPreset.PRESET)
    }
}
