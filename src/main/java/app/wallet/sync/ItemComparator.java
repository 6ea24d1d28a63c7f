package app.wallet.sync;

import address.TxInput;
import app.asset4.Asset;
import app.coin.CoinUtils;
import java.util.Comparator;

/**
 * Kind 0 sorts assets by index ascending; any other kind sorts inputs by value descending.
 */
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        switch (this.kind) {
            case 0:
                return CoinUtils.compareValues(((Asset) t1).index, ((Asset) t2).index);
            default:
                // The operands are swapped to give descending order.
                return CoinUtils.compareValues(((TxInput) t2).value, ((TxInput) t1).value);
        }
    }
}
