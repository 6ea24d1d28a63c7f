package app.di

/** The stateless Dagger module the balance alert editor's provider keeps (app.alerts4.EditBalanceAlertProvider): binaryfield.ModuleMarker. */
typealias ModuleMarker = binaryfield.ModuleMarker
