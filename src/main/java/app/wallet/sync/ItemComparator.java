/*
 * Two-mode comparator chosen by kind: 0 orders Asset by ascending index, like FiatOrderComparator,
 * and any other value orders TxInput by descending value, like DescendingDateComparator.
 */
package app.wallet.sync;

import address.TxInput;
import app.asset4.Asset;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((Asset) t1).getIndex(), ((Asset) t2).getIndex());
            default:
                // The arguments are swapped so that larger values come first and null values last.
                return ComparisonsKt.compareValues(((TxInput) t2).getValue(), ((TxInput) t1).getValue());
        }
    }
}
