package app.coin

import app.asset4.CoinType
import app.chain.AddressType
import app.chain.ChainType
import app.chain.ScriptType
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

// The key bytes of a coin family, as Wallet.idBytes and Asset.getFamilyBytes write them.

// Maps a coin to its chain code byte; ETH and the EVM chains share one chain, as do BTC
// and BTC_SEGWIT, and unlisted coins throw.
fun CoinType.toChainType(): Byte {
    return when (this) {
        CoinType.SOLANA -> ChainType.SOLANA
        CoinType.ETH, CoinType.EVM -> ChainType.ETHEREUM
        CoinType.RIPPLE -> ChainType.RIPPLE
        CoinType.TON -> ChainType.TON
        CoinType.TRX -> ChainType.TRX
        CoinType.XDC -> ChainType.RENLELIX
        CoinType.BTC, CoinType.BTC_SEGWIT -> ChainType.BITCOIN
        CoinType.LTC_SEGWIT -> ChainType.LITECOIN
        CoinType.CARDANO -> ChainType.CARDANO
        CoinType.DOGE -> ChainType.DOGE

        CoinType.BCH -> ChainType.BITCOINCASH
        CoinType.EOS -> ChainType.EOS
        else -> throw IllegalStateException("unknown family: $this")
    }.code
}

// Coins not listed here get ScriptType.NONE rather than an error.
fun CoinType.toScriptType(): Byte {
    return when (this) {
        CoinType.BTC, CoinType.BCH, CoinType.BTC_SEGWIT, CoinType.DOGE -> ScriptType.STANDARD
        CoinType.LTC_SEGWIT -> ScriptType.STANDARD
        CoinType.CARDANO -> ScriptType.CARDANO
        else -> ScriptType.NONE
    }.code
}

// Any coin not listed falls through to P2PKH, including ETH and SOLANA.
fun CoinType.toAddressType(): Byte {
    return when (this) {
        CoinType.LTC_SEGWIT -> AddressType.P2WPKH
        CoinType.CARDANO -> AddressType.NONE
        CoinType.TON -> AddressType.NONE
        CoinType.BTC_SEGWIT -> AddressType.P2WPKH
        else -> AddressType.P2PKH
    }.code
}

// Each entry is a fixed hex-encoded path blob, decoded to bytes.
fun CoinType.getDerivationPath(): ByteArray {
    val str = when (this) {
        CoinType.EOS -> "19802c00000081c2000000820000000003000000000400000000"
        CoinType.TON -> "058000000000"
        CoinType.CARDANO -> "14803c07000081170700008200000000030000000014803c07000081170700008200000000030100000014803c070000811707000082000000000302000000"
        CoinType.SOLANA -> "0f802c00000081f50100008200000000"
        CoinType.DOGE -> "14802c00000081030000008200000000030000000014802c000000810300000082000000000301000000"
        CoinType.BCH -> "14802c00000081910000008200000000030000000014802c000000819100000082000000000301000000"

        CoinType.BTC -> "14802c00000081000000008200000000030000000014802c000000810000000082000000000301000000"
        CoinType.RIPPLE -> "19802c0000008190000000820000000003000000000400000000"
        CoinType.BTC_SEGWIT -> "148054000000810000000082000000000300000000148054000000810000000082000000000301000000"

        CoinType.LTC_SEGWIT -> "148054000000810200000082000000000300000000148054000000810200000082000000000301000000"

        // ETH, XDC and the other EVM chains use the same path bytes, so they derive from
        // one key path.
        CoinType.ETH, CoinType.XDC -> "19802c000000813c000000820000000003000000000400000000"
        CoinType.EVM -> "19802c000000813c000000820000000003000000000400000000"
        CoinType.BASE -> ""
        CoinType.TRX -> "19802c00000081c3000000820000000003000000000400000000"
    }

    return ByteArray(str.length / 2) { str.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}

// Builds an inner record of tag 2, bytes 8 and 0, then the 8 byte big-endian value, and
// wraps it as tag 1, a two byte little-endian length (as the key blocks have), then the inner bytes.
fun Long.encodeTimelock(): ByteArray {
    val t = ByteArrayOutputStream()
    t.write(2)
    t.write(byteArrayOf(8, 0))
    val value = ByteBuffer.allocate(8).putLong(this).array()
    t.write(value)
    // The length covers the inner record only: 1 + 2 + 8 = 11 bytes.
    val bytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(t.size().toShort()).array()
    val t2 = ByteArrayOutputStream()
    t2.write(1)
    t2.write(bytes)
    val value2 = t.toByteArray()
    t2.write(value2)
    return t2.toByteArray()
}

/** ETH, XDC and the other EVM chains share addresses and keys. */
fun CoinType.isEvm(): Boolean = this == CoinType.ETH || this == CoinType.EVM || this == CoinType.XDC
