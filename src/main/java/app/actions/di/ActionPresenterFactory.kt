package app.actions.di

/** The SimpleDialogScreen graph's model factory (the kind's ActionBase over the device gateway), under the name app.actions.InitSupplier kind 0 uses. */
internal typealias ActionPresenterFactory = app.device.factory.GatewayProvider
