package bitcoin.decode

import wallet.bitcoin2.BtcWallet

/**
 * Fetches a reserve change address at the wallet's current input index, used when no output pays
 * back to the wallet.
 */
internal suspend fun decodeStep3(deps: DecodeDependencies, request: BtcWallet): Any =
    deps.bitcoinModernGateway.getChangeAddress(request.addressType, request.inIndex)
