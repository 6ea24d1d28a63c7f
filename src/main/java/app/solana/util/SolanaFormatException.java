/*
 * Unchecked exception whose message is either given as is or built by String.format from a pattern
 * and its arguments.
 */
package app.solana.util;

import java.util.Arrays;

public final class SolanaFormatException
extends RuntimeException {
    public SolanaFormatException(String string, Object[] objectArray) {
        super(String.format(string, Arrays.copyOf(objectArray, objectArray.length)), null);
    }

    public SolanaFormatException(String string) {
        super(string);
    }
}
