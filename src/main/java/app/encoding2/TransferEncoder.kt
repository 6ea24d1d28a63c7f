package app.encoding2

/** TransferEncoder under the name this package's importers use (app.encoding2.TransferCallData.TransferEncoder). */
typealias TransferEncoder = app.encoding2.TransferCallData.TransferEncoder
