/*
 * Comparator with two modes fixed at construction: mode 0 orders transaction inputs by value, and
 * any other mode orders asset items by whether they have an icon.
 */
package app.wallet.sync;

import address.TxInput;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (mode) {
            case 0:
                // The operands are swapped, which gives descending order: values 5 and 3 compare
                // as compareValues(3, 5) < 0, so 5 comes first, and null values sort last.
                return kotlin.comparisons.ComparisonsKt.compareValues(((TxInput) obj2).getValue(), ((TxInput) obj1).getValue());
            default:
                // false sorts before true, so items with an icon come before items without one.
                return kotlin.comparisons.ComparisonsKt.compareValues(((app.models.AssetItem) obj1).getIcon() == null, ((app.models.AssetItem) obj2).getIcon() == null);
        }
    }
}
