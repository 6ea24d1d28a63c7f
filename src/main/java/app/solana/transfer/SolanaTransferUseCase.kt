package app.solana.transfer

import app.rpc.request.TransactionBuilder as SystemInstructions
import app.transaction4.SessionRepository
import app.transaction4.SolanaTransferCriteria
import app.transfer.TxReceipt
import bits.AddressCodec
import crypto.curve.PublicKey2
import logging.Logger
import result.EvmResult
import solana.transaction.TransactionBuilder
import java.math.BigDecimal

/**
 * The native transfer use case, holding the repository that sends transactions.
 */
class SolanaTransferUseCase(val gateway: SessionRepository) {

    /**
     * Sends SOL: a System transfer of the amount (in lamports) from the account to the receiver on a
     * recent blockhash, signed by the account key (the fee payer), then broadcast; the receipt
     * carries the signature. A refused or failed send is a failure result.
     */
    suspend fun transfer(criteria: SolanaTransferCriteria): EvmResult<TxReceipt> = try {
        val key = gateway.getPrivateKey()
        val lamports = criteria.sendAmount.scaleByPowerOfTen(criteria.sendWallet.decimals).toLong()
        val builder = TransactionBuilder(gateway.getBlockhash())
        builder.addInstruction(SystemInstructions.createTransaction(key.publicKey, PublicKey2.fromBase58(criteria.receiveAddress), lamports))
        builder.signer = key.publicKey
        builder.sign(listOf(key))
        val receipt = TxReceipt(key.publicKey.toBase58(), criteria.receiveAddress, "", criteria.sendAmount, BigDecimal.ZERO,
            AddressCodec.encode(builder.serialize()), criteria.sendWallet, null)
        AccountBalanceMapper(receipt).apply(solanaTransferContinuation(this, receipt))
    } catch (e: Exception) {
        Logger.e(e)
        EvmResult.EvmFailure(e)
    }
}
