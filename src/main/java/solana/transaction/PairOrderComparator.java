/*
 * Orders AccountMeta entries so that signers come before non-signers and, within equal signer
 * status, writable entries come before read-only ones.
 */
package solana.transaction;

import java.util.Comparator;

public final class PairOrderComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        AccountMeta first = (AccountMeta) o;
        AccountMeta second = (AccountMeta) o1;
        // signers come first, then writable accounts
        int compare = Boolean.compare(second.isSigner, first.isSigner);
        // The arguments are swapped so true sorts before false; a signer against a non-signer
        // gives -1, and matching flags on both give 0.
        return compare == 0 ? Boolean.compare(second.isWritable, first.isWritable) : compare;
    }
}
