/*
 * Writes the received value into the held UtxoInput's fee and returns that same object, replacing
 * any earlier fee such as the zero set in AddressSyncMerger.
 */
package app.wallet.sync

import app.wallet.sync.SyncDogeWalletUseCase.UtxoInput
import java.math.BigInteger

class TotalFeeSetter(
    private val result: UtxoInput
) : io.reactivex.rxjava3.functions.Function<BigInteger, UtxoInput> {
    override fun apply(t: BigInteger): UtxoInput {
        result.fee = t
        return result
    }

}
