package bitcoin.decode

import wallet.bitcoin2.BtcWallet

/**
 * Fetches the output chain for the wallet's address type; the result feeds the chainOut parameter
 * of the transaction builder.
 */
internal suspend fun decodeStep2(deps: DecodeDependencies, request: BtcWallet): Any =
    deps.bitcoinModernGateway.fetchChangeChain(request.addressType)
