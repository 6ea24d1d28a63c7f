package app.transfer

import app.exceptions.TransferBuildException
import app.exchange.jalveno.FeeCalculatedEntity
import app.exchange.jalveno.JalvenoTransferTxEntity

/** The swap's orders (app.jalveno.SwapViewModel.TransferSender): builds the transfer that pays an order. */
interface ExchangeRepository {
    @Throws(TransferBuildException::class)
    fun buildTransfer(entity: JalvenoTransferTxEntity<FeeCalculatedEntity>): Any
}
