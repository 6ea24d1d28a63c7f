/*
 * Converts a 256-bit field element between five limbs and 32 little-endian bytes, and combines a
 * 64-byte input into one such element. The shared [bytes] buffer is the output of encode and the
 * input of decode, so it must be filled or encoded into before decode is called. Decoder writes
 * its result through encode.
 */
package app.crypto.field

import app.buy.Holder
import app.crypto.params.CurveParams
import binary.ModuleMarker

/**
 * Converts a field element held as five limbs (four of 52 bits, the last of 48 bits)
 * to and from 32 little-endian bytes.
 */
class FieldCodec(q: Int) {
    /**
     * This buffer is reused on every call and exposed directly, so decode reads whatever was last
     * written here, by encode or from outside.
     */
    @JvmField val bytes: ByteArray = ByteArray(32)

    /**
     * Packs the limbs of [value] into [bytes], lowest bits first.
     */
    fun encode(value: Holder) {
        // Limbs land at bits 0-51, 52-103, 104-155, 156-207 and 208-255. Nothing is masked here,
        // so each limb must already fit its width.
        bytes[0] = (value.value[0] shr 0).toByte()
        bytes[1] = (value.value[0] shr 8).toByte()
        bytes[2] = (value.value[0] shr 16).toByte()
        bytes[3] = (value.value[0] shr 24).toByte()
        bytes[4] = (value.value[0] shr 32).toByte()
        bytes[5] = (value.value[0] shr 40).toByte()
        // Byte 6 is shared: its low nibble takes bits 48-51 of limb 0 and its high nibble takes
        // bits 0-3 of limb 1. Byte 19 does the same for limbs 2 and 3.
        bytes[6] = ((value.value[0] shr 48) or (value.value[1] shl (0 + 4))).toByte()
        bytes[7] = (value.value[1] shr 4).toByte()
        bytes[8] = (value.value[1] shr 12).toByte()
        bytes[9] = (value.value[1] shr 20).toByte()
        bytes[10] = (value.value[1] shr 28).toByte()
        bytes[11] = (value.value[1] shr 36).toByte()
        bytes[12] = (value.value[1] shr 44).toByte()
        bytes[13] = (value.value[2] shr 0).toByte()
        bytes[14] = (value.value[2] shr 8).toByte()
        bytes[15] = (value.value[2] shr 16).toByte()
        bytes[16] = (value.value[2] shr 24).toByte()
        bytes[17] = (value.value[2] shr 32).toByte()
        bytes[18] = (value.value[2] shr 40).toByte()
        bytes[19] = ((value.value[2] shr 48) or (value.value[3] shl (0 + 4))).toByte()
        bytes[20] = (value.value[3] shr 4).toByte()
        bytes[21] = (value.value[3] shr 12).toByte()
        bytes[22] = (value.value[3] shr 20).toByte()
        bytes[23] = (value.value[3] shr 28).toByte()
        bytes[24] = (value.value[3] shr 36).toByte()
        bytes[25] = (value.value[3] shr 44).toByte()
        bytes[26] = (value.value[4] shr 0).toByte()
        bytes[27] = (value.value[4] shr 8).toByte()
        bytes[28] = (value.value[4] shr 16).toByte()
        bytes[29] = (value.value[4] shr 24).toByte()
        bytes[30] = (value.value[4] shr 32).toByte()
        bytes[31] = (value.value[4] shr 40).toByte()
    }


    /**
     * Reads [bytes] as four little-endian longs and splits them into five limbs.
     */
    fun decode(): Holder {
        val output = Holder(13)
        val bytes = this.bytes
        val dv = LongArray(4)
        dv[0] = ModuleMarker.readLongLe(0, bytes)
        dv[1] = ModuleMarker.readLongLe(8, bytes)
        dv[2] = ModuleMarker.readLongLe(16, bytes)
        dv[3] = ModuleMarker.readLongLe(24, bytes)
        val params = CurveParams.paramSetA
        // Reverses encode. Limb 1 takes the top 12 bits of the first long plus the low 40 bits of
        // the second, so a first long of 1 shl 52 gives limb 0 = 0 and limb 1 = 1.
        output.value[0] = dv[0] and 0xfffffffffffffL
        output.value[1] = ((dv[0] ushr 52) or (dv[1] shl 12)) and 0xfffffffffffffL
        output.value[2] = ((dv[1] ushr 40) or (dv[2] shl 24)) and 0xfffffffffffffL
        output.value[3] = ((dv[2] ushr 28) or (dv[3] shl 36)) and 0xfffffffffffffL
        output.value[4] = (dv[3] ushr 16) and 0xffffffffffffL
        return output
    }

    /**
     * Splits 64 little-endian bytes starting at the given offset into two limb sets,
     * multiplies them by curve constants, adds them and encodes the sum into the output.
     */
    object Decoder {
        fun decodeInto(bytes: ByteArray, offset: Int, output: FieldCodec) {
            val field = Holder(13)
            val dv = LongArray(8)
            // Reads 64 bytes from offset, so the array needs at least offset + 64 bytes.
            dv[0] = ModuleMarker.readLongLe(offset + 0, bytes)
            dv[1] = ModuleMarker.readLongLe(offset + 8, bytes)
            dv[2] = ModuleMarker.readLongLe(offset + 16, bytes)
            dv[3] = ModuleMarker.readLongLe(offset + 24, bytes)
            dv[4] = ModuleMarker.readLongLe(offset + 32, bytes)
            dv[5] = ModuleMarker.readLongLe(offset + 40, bytes)
            dv[6] = ModuleMarker.readLongLe(offset + 48, bytes)
            dv[7] = ModuleMarker.readLongLe(offset + 56, bytes)
            // The low half takes bits 0-259 as five 52-bit limbs. Its last limb joins the top 48
            // bits of the fourth long with the low 4 bits of the fifth.
            val value = Holder(dv[0] and 0xfffffffffffffL, ((dv[0] ushr (64 - 12)) or (dv[1] shl 12)) and 0xfffffffffffffL, ((dv[1] ushr (64 - 24)) or (dv[2] shl 24)) and 0xfffffffffffffL, ((dv[2] ushr (64 - 36)) or (dv[3] shl 36)) and 0xfffffffffffffL, ((dv[3] ushr (64 - 48)) or (dv[4] shl 48)) and 0xfffffffffffffL)
            // The high half takes bits 260-511 as four 52-bit limbs plus a last limb made of the
            // top 44 bits of the eighth long, which needs no mask.
            val value2 = Holder((dv[4] ushr (64 - 60)) and 0xfffffffffffffL, ((dv[4] ushr (64 - 8)) or (dv[5] shl 8)) and 0xfffffffffffffL, ((dv[5] ushr (64 - 20)) or (dv[6] shl 20)) and 0xfffffffffffffL, ((dv[6] ushr (64 - 32)) or (dv[7] shl 32)) and 0xfffffffffffffL, dv[7] ushr (64 - 44))
            value.multiply(value, CurveParams.paramSetB)
            value2.multiply(value2, CurveParams.paramSetC)
            // The two products are summed into a fresh holder, and encode writes that sum over all
            // 32 bytes of output.
            field.add(value2, value)
            output.encode(field)
        }
    }

}
