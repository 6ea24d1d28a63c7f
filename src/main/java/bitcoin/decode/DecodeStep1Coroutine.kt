package bitcoin.decode

import wallet.bitcoin2.BtcWallet

/**
 * Fetches the input chain for the wallet's address type; the result feeds the chainIn parameter of
 * the transaction builder.
 */
internal suspend fun decodeStep1(deps: DecodeDependencies, request: BtcWallet): Any =
    deps.bitcoinModernGateway.fetchReceiveChain(request.addressType)
