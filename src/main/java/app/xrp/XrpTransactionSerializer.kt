package app.xrp

import app.cardano.DispatchingFunction
import app.di2.decodeToBytes
import app.di2.intToBytes

/**
 * Builds the byte layout of one transaction of the given type; every field must be set before
 * either serialize method is called.
 */
class XrpTransactionSerializer(
  @JvmField val txType: TxType,
) {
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
    // signingPubKey is required here because the signed form writes it; the signing form omits it.
    validateFields(checkSigning = false)
    val bytes = DispatchingFunction(byteArrayOf())
    bytes.writeBytes(*txType.bytes)
    bytes.writeBytes(*(pathSeparator + account!!.toInt().intToBytes()))
    destination?.let { bytes.writeBytes(*(memoSeparator + it.toInt().intToBytes())) }
    // signedPrefix and the public key are two writes here but one in the signing form; the bytes
    // come out the same.
    bytes.writeBytes(*signedPrefix)
    bytes.writeBytes(*publicKey!!.toInt().intToBytes())
    when (txType) {
      TxType.PAYMENT -> {
        // Only PAYMENT carries a source tag; DELETE_ACCOUNT writes nothing at this point.
        bytes.writeBytes(*(sourceTagField + sourceTag!!.toLong().encodeUInt56()))
      }
      TxType.DELETE_ACCOUNT -> Unit
    }
    bytes.writeBytes(*(sequenceField + sequence!!.toLong().encodeUInt56()))
    bytes.writeBytes(*(feeField + signature!!))
    // The length byte of the signing public key goes between its prefix and its bytes
    bytes.writeBytes(*(memoPrefix + signingPubKey!!.size.toByte() + signingPubKey!!))
    bytes.writeBytes(*(memoDataField + memoData!!))
    bytes.writeBytes(*(memoFormatField + memoFormat!!))

    return bytes.toByteArray2()
  }

  /**
   * Same layout as serialize, but led by signingPrefix and without the signing public key, so
   * these are the bytes that get signed.
   */
  fun serializeForSigning(): ByteArray {
    validateFields(checkSigning = true)
    val bytes = DispatchingFunction(byteArrayOf())
    bytes.writeBytes(*signingPrefix)
    bytes.writeBytes(*txType.bytes)
    bytes.writeBytes(*(pathSeparator + account!!.toInt().intToBytes()))
    destination?.let { bytes.writeBytes(*(memoSeparator + it.toInt().intToBytes())) }
    bytes.writeBytes(*(signedPrefix + publicKey!!.toInt().intToBytes()))
    when (txType) {
      TxType.PAYMENT -> {
        bytes.writeBytes(*(sourceTagField + sourceTag!!.toLong().encodeUInt56()))
      }
      TxType.DELETE_ACCOUNT -> Unit
    }
    bytes.writeBytes(*(sequenceField + sequence!!.toLong().encodeUInt56()))
    bytes.writeBytes(*(feeField + signature!!))
    bytes.writeBytes(*(memoDataField + memoData!!))
    bytes.writeBytes(*(memoFormatField + memoFormat!!))

    return bytes.toByteArray2()
  }

  /**
   * Throws IllegalArgumentException on the first required field that is null; destination is
   * optional and never checked.
   */
  fun validateFields(
    checkSigning: Boolean,
  ) {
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
    // The signing public key is only needed for the full form, not for the bytes to be signed.
    if (!checkSigning) requireNotNull(signingPubKey)
  }

  companion object {
    @JvmField val signingPrefix = decodeToBytes("53545800")
    @JvmField val pathSeparator = byteArrayOf(0x24)
    @JvmField val memoSeparator = byteArrayOf(0x2E)

    @JvmField val signedPrefix = decodeToBytes("201B")
    @JvmField val sourceTagField = decodeToBytes("6140")
    @JvmField val sequenceField = decodeToBytes("6840")

    @JvmField val feeField = decodeToBytes("7321")
    @JvmField val memoPrefix = decodeToBytes("74")
    @JvmField val memoDataField = decodeToBytes("8114")
    @JvmField val memoFormatField = decodeToBytes("8314")

    /** Writes the low 56 bits big-endian. */
    @JvmStatic
    fun Long.encodeUInt56(): ByteArray {
      // Bits above 56 are dropped, e.g. 0x0100000000000001 encodes as 00 00 00 00 00 00 01.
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
      // Compared as unsigned, so a negative value counts as huge and fails instead of passing.
      require(java.lang.Long.compareUnsigned(drops, 100_000_000_000_000_000L) <= 0) {
        """XRP Amounts may not exceed %s drops (100B XRP, denominated in Drops)"""
            .format(100_000_000_000_000_000L)
      }
    }
  }
}
