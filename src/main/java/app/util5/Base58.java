/*
 * Decodes Base58 text into bytes. decode maps each character to its digit value through
 * DIGIT_INDEX. It then converts the digit array to base 256 by calling divideInPlace over and
 * over. Each call divides the remaining digits by 256 in place and returns the remainder as the
 * next output byte, written from the end of the buffer.
 */
package app.util5;

import java.util.Arrays;

public final class Base58 {
    public static final char[] ALPHABET;
    public static final char ZERO;
    /**
     * Indexed by ASCII code; -1 marks characters outside the alphabet.
     */
    public static final int[] DIGIT_INDEX = new int[128];

    static {
        ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray();
        ZERO = ALPHABET[0];

        Arrays.fill(DIGIT_INDEX, -1);

        for (int i = 0; i < ALPHABET.length; i++) {
            DIGIT_INDEX[ALPHABET[i]] = i;
        }
    }

    public static byte[] decode(String input) {
        if (input.length() == 0) {
            return new byte[0];
        }

        byte[] encodedBytes = new byte[input.length()];
        for (int i = 0; i < input.length(); i++) {
            char character = input.charAt(i);

            int index = (character < 128) ? DIGIT_INDEX[character] : -1;

            if (index < 0) {
                throw new IllegalStateException("InvalidCharacter in base 58");
            }
            encodedBytes[i] = (byte) index;
        }

        int zerosCount = 0;
        int length = encodedBytes.length;

        // Each leading zero digit (a '1' character) stands for one leading zero byte.
        while (zerosCount < length && encodedBytes[zerosCount] == 0) {
            ++zerosCount;
        }

        int rawLength = input.length();
        // The output never needs more bytes than there are input digits, because 256 is larger
        // than 58.
        byte[] rawBytes = new byte[rawLength];

        // Convert from base 58 to base 256 by repeated division
        int pos = rawLength;
        // idx advances only once the leading digit has become zero, so the loop ends when the
        // whole number is zero.
        for (int idx = zerosCount; idx < length; ) {
            rawBytes[--pos] = divideInPlace(idx, 58, encodedBytes, 256);
            if (encodedBytes[idx] == 0) {
                ++idx;
            }
        }

        while (pos < rawBytes.length && rawBytes[pos] == 0) {
            ++pos;
        }

        // Skips the unused zero bytes at the front of the buffer, then steps back zerosCount
        // positions, which are still zero, to restore the leading zero bytes.
        return Arrays.copyOfRange(rawBytes, pos - zerosCount, rawBytes.length);
    }

    /**
     * Treats out[index..] as big-endian digits in base divisor, divides that number by size in
     * place and returns the remainder. With digits [1, 0] in base 58 (the value 58) and size 256,
     * the digits become [0, 0] and 58 is returned.
     */
    public static byte divideInPlace(int index, int divisor, byte[] out, int size) {
        int reminded = 0;
        for (int i = index; i < out.length; i++) {
            int val = (out[i] & 0xFF);
            int temp = val + reminded * divisor;
            out[i] = (byte) (temp / size);
            reminded = (temp % size);
        }
        return (byte) reminded;
    }
}
