package app.device.factory

import app.actions.InitSupplier

/**
 * The graph of a SimpleDialogScreen of [screenType] (its onPreCreate keeps it under the dialog): the first commit's
 * app.actions.InitSupplier kind 0 builds it over the dialog's kind, taken by position.
 */
fun EventHandler(screenType: types.Category): EventHandler =
    InitSupplier(category.Category.values()[screenType.ordinal], 0).invoke() as EventHandler
