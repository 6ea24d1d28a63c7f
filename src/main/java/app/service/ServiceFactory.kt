package app.service

/** app.pricealert.ServiceFactory (its kind 1 gives the Bitcoin send dependencies) under the name app.callbacks4.SendTransactionFactory imports. */
typealias ServiceFactory = app.pricealert.ServiceFactory
