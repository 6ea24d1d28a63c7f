package app.ton.send

/** The jetton send dependencies' provider under the name app.callbacks4.SendTransactionFactory imports (it gives SendJetton). */
typealias SendJettonFactory = RootModelProvider
