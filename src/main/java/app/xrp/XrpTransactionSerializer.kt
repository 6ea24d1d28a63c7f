/*
 * Encodes a transaction's fields into bytes in a fixed order, either in full with the signing
 * public key or, for signing, behind a leading prefix and without that key. Callers set the
 * nullable fields first; both methods validate them and throw IllegalArgumentException when one
 * required for the type is missing. Apart from the prefix and the length-prefixed key, the two
 * encodings write the same fields in the same order.
 */
package app.xrp

import app.di2.CryptoUtils
import app.di2.CryptoUtils.Companion.hexToBytes
import java.io.ByteArrayOutputStream

class XrpTransactionSerializer(
  @JvmField val txType: TxType,
) {
  /**
   * destination is the one field both encodings may omit.
   */
  var destination: UInt? = null
  var account: UInt? = null
  var publicKey: UInt? = null
  var sourceTag: ULong? = null
  var sequence: ULong? = null
  var signature: ByteArray? = null
  var signingPubKey: ByteArray? = null
  var memoData: ByteArray? = null
  var memoFormat: ByteArray? = null

  fun serialize(): ByteArray {
    validateFields(checkSigning = false)
    val bytes = ByteArrayOutputStream()
    bytes.write(txType.bytes)
    // The unsigned id is reinterpreted bit for bit, so 4294967295u becomes -1 before conversion.
    bytes.write((pathSeparator + CryptoUtils.intToBytes(account!!.toInt())))
    destination?.let { bytes.write(memoSeparator + CryptoUtils.intToBytes(it.toInt())) }
    bytes.write(signedPrefix)
    bytes.write(CryptoUtils.intToBytes(publicKey!!.toInt()))
    when (txType) {
      TxType.PAYMENT -> {
        // Only PAYMENT carries a source tag; DELETE_ACCOUNT writes nothing at this point.
        bytes.write((sourceTagField + sourceTag!!.toLong().encodeUInt56()))
      }
      TxType.DELETE_ACCOUNT -> Unit
    }
    // toLong keeps the bits of the ULong, and encodeUInt56 then drops its top byte.
    bytes.write((sequenceField + sequence!!.toLong().encodeUInt56()))
    bytes.write((feeField + signature!!))
    // The length byte of the signing public key goes between its prefix and its bytes
    bytes.write((memoPrefix + signingPubKey!!.size.toByte() + signingPubKey!!))
    bytes.write((memoDataField + memoData!!))
    bytes.write((memoFormatField + memoFormat!!))

    return bytes.toByteArray()
  }

  fun serializeForSigning(): ByteArray {
    validateFields(checkSigning = true)
    val bytes = ByteArrayOutputStream()
    // The prefix comes before the type bytes and is absent from serialize.
    bytes.write(signingPrefix)
    bytes.write(txType.bytes)
    bytes.write((pathSeparator + CryptoUtils.intToBytes(account!!.toInt())))
    destination?.let { bytes.write(memoSeparator + CryptoUtils.intToBytes(it.toInt())) }
    bytes.write((signedPrefix + CryptoUtils.intToBytes(publicKey!!.toInt())))
    when (txType) {
      TxType.PAYMENT -> {
        bytes.write((sourceTagField + sourceTag!!.toLong().encodeUInt56()))
      }
      TxType.DELETE_ACCOUNT -> Unit
    }
    bytes.write((sequenceField + sequence!!.toLong().encodeUInt56()))
    bytes.write((feeField + signature!!))
    // signingPubKey and its length byte are left out here, unlike serialize.
    bytes.write((memoDataField + memoData!!))
    bytes.write((memoFormatField + memoFormat!!))

    return bytes.toByteArray()
  }

  fun validateFields(
    checkSigning: Boolean,
  ) {
    // requireNotNull throws IllegalArgumentException, stopping before any bytes are written.
    requireNotNull(account)
    requireNotNull(publicKey)
    requireNotNull(sequence)
    requireNotNull(signature)
    requireNotNull(memoData)
    requireNotNull(memoFormat)
    when (txType) {
      TxType.PAYMENT -> {
        requireNotNull(sourceTag)
      }
      TxType.DELETE_ACCOUNT -> Unit
    }
    // signingPubKey is required only for the full encoding, so the signing bytes can be produced
    // while it is still null.
    if (!checkSigning) requireNotNull(signingPubKey)
  }

  companion object {
    @JvmField val signingPrefix = "53545800".hexToBytes()
    @JvmField val pathSeparator = byteArrayOf(0x24)
    @JvmField val memoSeparator = byteArrayOf(0x2E)

    @JvmField val signedPrefix = "201B".hexToBytes()
    @JvmField val sourceTagField = "6140".hexToBytes()
    @JvmField val sequenceField = "6840".hexToBytes()

    @JvmField val feeField = "7321".hexToBytes()
    @JvmField val memoPrefix = "74".hexToBytes()
    @JvmField val memoDataField = "8114".hexToBytes()
    @JvmField val memoFormatField = "8314".hexToBytes()

    /** Writes the low 56 bits big-endian. */
    @JvmStatic
    fun Long.encodeUInt56(): ByteArray {
      // For example 1L gives six zero bytes then 0x01; bits above the low 56 are dropped, so a
      // negative value loses its top byte.
      return byteArrayOf(
          (this shr 48 and 0xffL).toByte(),
          (this shr 40 and 0xffL).toByte(),
          (this shr 32 and 0xffL).toByte(),
          (this shr 24 and 0xffL).toByte(),
          (this shr 16 and 0xffL).toByte(),
          (this shr 8 and 0xffL).toByte(),
          (this and 0xffL).toByte())
    }

    @JvmStatic
    fun checkDropsLimit(drops: Long) {
      // The unsigned comparison makes every negative value count as larger than the limit, so -1
      // fails with IllegalArgumentException; the limit itself passes.
      require(java.lang.Long.compareUnsigned(drops, 100_000_000_000_000_000L) <= 0) {
        """XRP Amounts may not exceed %s drops (100B XRP, denominated in Drops)"""
            .format(100_000_000_000_000_000L)
      }
    }
  }
}
