package app.wallet3;

import java.util.Comparator;

import app.asset4.Asset;
import app.asset4.AssetCategory;
import app.coin.CoinUtils;
import dalralix.CryptoBrareNiaDataModel;

/**
 * One comparator class serving two sort orders picked by mode. Mode 0 casts to Asset; every other
 * mode casts to CryptoBrareNiaDataModel, so each list must match its mode.
 */
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a2, Object b2) {
        switch (mode) {
            case 0:
                // tokens are ordered after the other assets
                return kotlin.comparisons.ComparisonsKt.compareValues(
                        ((Asset) a2).getCategory() == AssetCategory.TOKEN,
                        ((Asset) b2).getCategory() == AssetCategory.TOKEN
                );
            // Arguments are swapped (b before a) to sort by wallet balance from high to low.
            default:
                // descending order
                return kotlin.comparisons.ComparisonsKt.compareValues(
                        ((CryptoBrareNiaDataModel) b2).getWallet().value.getBalance(),
                        ((CryptoBrareNiaDataModel) a2).getWallet().value.getBalance()
                );
        }
    }
}
