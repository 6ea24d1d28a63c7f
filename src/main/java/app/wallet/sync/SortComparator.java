package app.wallet.sync;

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
                // Arguments are swapped, so inputs sort by value in descending order.
                return Pe.g_2.d(((Kc.TxInput) obj2).value, ((Kc.TxInput) obj1).value);
            default:
                // Items with an icon (false) sort before those without (true).
                return Pe.g_2.d(((Bg.AssetItem) obj1).icon == null, ((Bg.AssetItem) obj2).icon == null);
        }
    }
}
