package walletmodel

import app.chain.AddressType
import walletid.Blockchain

/**
 * The base block of a wallet id; its payload is Wallet.idBytes: chain byte, address-type byte,
 * script byte, then the derivation path.
 */
class WalletInfo(block: ByteArray) : wallet_id_v1.Block {
    /** The block less its type byte and 2-byte length. */
    private val payload = block.copyOfRange(3, block.size)


    fun blockchain(): Blockchain = Blockchain.of(payload.getOrElse(0) { 0 }.toInt() and 0xFF)

    /** The address type byte (app.chain.AddressType codes); an unknown code reads as NONE. */
    fun addressKind(): AddressType {
        val code = payload.getOrElse(1) { 0 }
        return AddressType.entries.firstOrNull { it.code == code } ?: AddressType.NONE
    }

    /** The chain byte as app.chain.ChainType; null for a code it does not hold. */
    val coin: app.chain.ChainType? get() = app.chain.ChainType.entries.firstOrNull { it.code == payload.getOrElse(0) { 0 } }
}
