/*
 * Immutable value holding a balance history list with its color, its highest and lowest balance
 * and a change summary, compared field by field.
 */
package app.balance;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class HistoricalBalanceData {
    public final ArrayList list;
    public final int color;
    public final BigDecimal maxBalance;
    public final BigDecimal minBalance;
    public final BalanceChangesModel balanceChanges;

    public HistoricalBalanceData(ArrayList list, int color, BigDecimal maxBalance, BigDecimal minBalance, BalanceChangesModel balanceChanges) {
        this.list = list;
        this.color = color;
        this.maxBalance = maxBalance;
        this.minBalance = minBalance;
        this.balanceChanges = balanceChanges;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoricalBalanceData)) {
            return false;
        }
        HistoricalBalanceData otherData = (HistoricalBalanceData) other;
        final ArrayList otherList = otherData.list;
        // Fields are compared in declaration order, and each equals call dereferences this
        // object's own field, so a null field throws NullPointerException.
        if (!this.list.equals(otherList)) {
            return false;
        }
        if (this.color != otherData.color) {
            return false;
        }
        // BigDecimal.equals also compares scale, so a max of 1.0 differs from 1.00.
        if (!this.maxBalance.equals(otherData.maxBalance)) {
            return false;
        }
        if (!this.minBalance.equals(otherData.minBalance)) {
            return false;
        }
        if (!this.balanceChanges.equals(otherData.balanceChanges)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five field hashes with multiplier 31. For list 1, color 2, max 3, min 4 and
        // changes 5, the steps give 31, 1023, 31806, 986110 and finally 986115.
        int hashCode = this.list.hashCode() * 31;
        int colorHash = (hashCode + this.color) * 31;
        int maxHash = (colorHash + maxBalance.hashCode()) * 31;
        int minHash = (maxHash + minBalance.hashCode()) * 31;
        return this.balanceChanges.hashCode() + minHash;
    }

    @Override
    public final String toString() {
        return "HistoricalBalanceDataModel(list=" + this.list + ", color=" + this.color + ", maxBalance=" + this.maxBalance + ", minBalance=" + this.minBalance + ", balanceChanges=" + this.balanceChanges + ")";
    }
}
