/*
 * Builds the Bitcoin wallet's address scripts for both directions, keyed IN and OUT in a
 * DirectionMap. The wallet must be a BtcWallet, or the cast throws ClassCastException.
 */
package app.wallet.balance

import app.mapping2.Direction
import app.mapping2.DirectionMap
import app.wallet10.Wallet
import wallet.bitcoin2.BtcWallet

class GetAddressesCoroutine(private val useCase: GetAddressesUseCase, private val wallet: Wallet) {
  suspend operator fun invoke(): DirectionMap {
    val walletVal = wallet as BtcWallet
    // Both chains are fetched for the wallet's address type, receive first, before any scripts are
    // derived. Receive scripts start from inIndex and change scripts from outIndex.
    val inChain =
      useCase.bitcoinModernGateway.fetchReceiveChain(walletVal.addressType)
    val outChain =
      useCase.bitcoinModernGateway.fetchChangeChain(walletVal.addressType)

    return DirectionMap(
      mapOf(
        Pair(
          Direction.IN,
          GetAddressesUseCase.deriveScripts(
            useCase,
            inChain,
            walletVal.addressType,
            walletVal.inIndex
          )
        ),
        Pair(
          Direction.OUT,
          GetAddressesUseCase.deriveScripts(
            useCase,
            outChain,
            walletVal.addressType,
            walletVal.outIndex
          )
        )
      )
    )
  }
}
