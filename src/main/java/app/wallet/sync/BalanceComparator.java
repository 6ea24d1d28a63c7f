/*
 * Comparator with two modes chosen by kind: 0 orders Wallet objects by ascending balance, and any
 * other value orders int arrays by their first element.
 */
package app.wallet.sync;

import kotlin.comparisons.ComparisonsKt;
import app.wallet10.Wallet;
import java.util.Comparator;

public final class BalanceComparator implements Comparator {
    public final int kind;

    /** Wallets by balance (app.di11.SpendingStateCombiner's distribution order). */
    public BalanceComparator() {
        this(0);
    }

    public BalanceComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        switch (this.kind) {
            case 0:
                Wallet wallet = (Wallet) t1;
                Wallet wallet2 = (Wallet) t2;
                // Kotlin's compareValues puts a null balance before any non-null one.
                return ComparisonsKt.compareValues(wallet.getBalance(), wallet2.getBalance());
            default:
                int[] iArr = (int[]) t1;
                int[] iArr2 = (int[]) t2;
                // Only element 0 counts, so arrays with the same first element tie; an empty array
                // throws ArrayIndexOutOfBoundsException.
                return iArr[0] - iArr2[0];
        }
    }
}
