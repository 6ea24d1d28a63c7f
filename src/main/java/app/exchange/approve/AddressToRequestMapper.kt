package app.exchange.approve

import app.exchange.jalveno.ApproveContractResult
import app.transaction3.EvmWallet
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger
import result.EvmResult

class AddressToRequestMapper(
    private val wallet: EvmResult<EvmWallet>,
    private val chainId: BigInteger
) : Function<String, ApproveContractResult> {
    /**
     * Combines the wallet, the transaction hash and the chain id into one result; the wallet must
     * be EvmSuccess or the cast throws.
     */
    override fun apply(hash: String): ApproveContractResult {
        return ApproveContractResult(
            (wallet as EvmResult.EvmSuccess<EvmWallet>).value,
            hash,
            chainId
        )
    }
}
