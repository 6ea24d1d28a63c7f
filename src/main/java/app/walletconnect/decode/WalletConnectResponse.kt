/*
 * Sealed set of request results, each carrying the method name it answers. UnknownMethodResponse
 * defaults that name to "unknown", and SignTransactionResponse passes null and can only be built
 * through its protected constructor. The Solana variants hold a String chain id, while the EVM
 * variants hold a Long.
 */
package app.walletconnect.decode

import java.math.BigDecimal

sealed class WalletConnectResponse(open val method: String?) {

    class UnknownMethodResponse(override val method: String = "unknown") : WalletConnectResponse(method)

    data class SendTransactionResponse(
        val signedTransaction: String,
        val fee: BigDecimal?,
        val chainId: Long
    ) : WalletConnectResponse("eth_sendTransaction")

    data class SignTransactionResponse protected constructor(
        val signedTransaction: String? = null,
        val fee: BigDecimal? = null,
        val chainId: Long = 0
    ) : WalletConnectResponse(null)

    data class SignedMessageResponse(
        val chainId: Long,
        val signature: String,
        val decodedMessage: String
    ) : WalletConnectResponse("eth_sign")

    data class SolanaSignMessageResponse(
        val signature: String,
        val chainId: String
    ) : WalletConnectResponse("solana_signMessage")

    data class SolanaSignTransactionResponse(
        val signature: String,
        val fee: BigDecimal?,
        val chainId: String
    ) : WalletConnectResponse("solana_signTransaction")
}
