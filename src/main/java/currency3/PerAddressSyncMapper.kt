/*
 * Holds the modern Bitcoin gateway that PerAddressSyncExtractUtxoStep reads its chains from.
 */
package currency3

import app.bitcoin.BitcoinGateway2

internal class PerAddressSyncMapper(val modernBtcGateway: BitcoinGateway2)
