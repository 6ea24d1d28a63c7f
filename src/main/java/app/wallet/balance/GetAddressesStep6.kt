package app.wallet.balance

import app.bch.BchWallet
import app.mapping2.Direction
import app.mapping2.DirectionMap
import app.wallet10.Wallet

private suspend fun GetAddressesUseCase.getAddressesStep6(wallet: Wallet): DirectionMap {
    // Cast once; the smart cast lets the next call and the key parameters read BchWallet fields.
    val inAddresses = (wallet as BchWallet).let { bitcoinCashGateway.fetchPrimaryChain() }
    val outAddresses = bitcoinCashGateway.fetchChangeChain()
    // Keys for incoming and outgoing addresses come from separate parameters, one entry per
    // direction.
    return DirectionMap(
        mapOf(
            Direction.IN to deriveKeys(inAddresses, wallet.inIndex),
            Direction.OUT to deriveKeys(outAddresses, wallet.outIndex),
        )
    )
}
