/*
 * Fetches the Litecoin gateway's incoming chain and returns it unchanged. The wallet must be an
 * LtcWallet, or the cast throws.
 */
package app.wallet.balance

import app.bitcoin.LtcWallet
import app.wallet10.Wallet

class GetAddressesStep3Coroutine(private val useCase: GetAddressesUseCase, private val wallet: Wallet) {
  suspend operator fun invoke(): Any {
    val addressType = (wallet as LtcWallet).addressType
    val chain = useCase.ltcGateway.getInChain()

    return chain
  }
}
