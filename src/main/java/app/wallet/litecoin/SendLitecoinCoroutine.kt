/*
 * Suspend block for rxSingle that casts the stored wallet to LtcWallet and returns the gateway's
 * createTransfer result.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet
import app.wallet10.Wallet
import kotlinx.coroutines.CoroutineScope

class SendLitecoinCoroutine(
    val useCase: LitecoinSendContext,
    val wallet: Wallet,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any =
        useCase.litecoinGateway.createTransfer(wallet as LtcWallet)
}
