package currency3

import gateway.BitcoinGateway
import gateway.BitcoinGateway2
import app.transfer.BaseTransferCriteria

/**
 * Holds both gateways for the transfer steps; 13 is passed to the base class.
 */
internal class BtcCreateTransferTransaction(val bitcoinGateway: BitcoinGateway, val bitcoinModernGateway: BitcoinGateway2) : BaseTransferCriteria(13)
