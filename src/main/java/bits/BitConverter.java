/*
 * Repacks a byte range from fromBits-wide values into toBits-wide values, most significant bits
 * first.
 */
package bits;

import app.encoding3.CodecException;

import java.io.ByteArrayOutputStream;

public final class BitConverter {

    // Regroups values of fromBits bits each into values of toBits bits each.
    public static byte[] convertBits(byte[] data, int offset, int length, int fromBits, int toBits, boolean pad) throws CodecException {
        int acc = 0;
        int bits = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream(64);
        int maxv = (1 << toBits) - 1;
        // Masking acc to fromBits+toBits-1 bits keeps every pending bit plus one new input, and
        // stops the int from overflowing.
        int max_acc = (1 << fromBits + toBits - 1) - 1;
        int idx = 0;
        while (idx < length) {
            int value = data[idx + offset] & 255;
            if (value >>> fromBits != 0) {
                throw new CodecException(String.format("Input value '%X' exceeds '%d' bit size", value, fromBits));
            }
            acc = ((acc << fromBits) | value) & max_acc;
            int bits2 = bits + fromBits;
            while (bits2 >= toBits) {
                bits2 -= toBits;
                // For 8 to 5 bits, the byte 0xFF writes 31 and leaves 3 bits pending.
                out.write((acc >>> bits2) & maxv);
            }
            idx++;
            bits = bits2;
        }
        // With pad, leftover bits go out left-aligned and zero-filled (those 3 bits give 28).
        // Without pad, leftover bits must be fewer than fromBits and all zero.
        if (pad) {
            if (bits > 0) {
                out.write((acc << (toBits - bits)) & maxv);
            }
        } else if (bits >= fromBits || ((acc << (toBits - bits)) & maxv) != 0) {
            throw new CodecException("Could not convert bits, invalid padding");
        }
        return out.toByteArray();
    }
}
