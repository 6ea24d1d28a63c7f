package components

/** Where a swap details screen takes its dependencies from (app.components.ComponentLookup), under the name app.payment.TransferFragment imports it by. */
typealias ComponentLocator = app.components.ComponentLookup
