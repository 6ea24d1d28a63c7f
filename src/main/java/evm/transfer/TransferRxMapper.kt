/*
 * For a given sender address, zips a single of Credentials built from the gateway's private key
 * with a single of the nonce on the send wallet's chain. TransferTransactionBuilder combines the
 * two, and the function returns the resulting Single typed as Any.
 */
package evm.transfer

import app.transaction3.Eth20TransferCriteriaEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

internal class TransferRxMapper(
    private val useCase: Eth20CreateTransferTransaction,
    private val transferRequest: Eth20TransferCriteriaEntity,
) : Function<String, Any> {

    override fun apply(addressFrom: String): Any {
        // The argument order must match the builder's casts: credentials first, then the nonce. If
        // either source fails, the zipped single fails.
        return Single.zip(
            rxSingle<Any> { useCase.evmGateway.getPrivateKey() }.map { PrivateKeyToCredentials.apply(it as String) },
            rxSingle { useCase.evmGateway.getNonce(transferRequest.sendWallet.chainId, addressFrom) },
            TransferTransactionBuilder(transferRequest, useCase, addressFrom))
    }
}
