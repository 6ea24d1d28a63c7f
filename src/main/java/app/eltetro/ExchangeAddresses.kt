package app.eltetro

import app.exchange3.ExchangeAddressesModel

/** Where the exchange pays out: the receiving wallet's address (app.eltetro.OrderSubmitMapper). */
val ExchangeAddressesModel.address: String get() = receiveAddress

/** Where the exchange refunds: the sending wallet's address (app.eltetro.OrderSubmitMapper). */
val ExchangeAddressesModel.refundAddress: String get() = sendAddress
