package pricing

/** A swap quote at either rate (app.exchange.jalveno.BaseTransferCriteria), under the name app.payment.TransferFragment imports it by. */
typealias PriceEntity = app.exchange.jalveno.BaseTransferCriteria
