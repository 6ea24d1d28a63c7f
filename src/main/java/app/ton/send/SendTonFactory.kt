package app.ton.send

/** The TON send dependencies' provider under the name app.callbacks4.SendTransactionFactory imports (it gives SendTon). */
typealias SendTonFactory = AltModelProvider
