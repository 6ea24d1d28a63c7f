/*
 * Holds the wallets chosen for a balance alert and whether the alert is on the total balance,
 * compared and hashed by both values.
 */
package app.models;

import java.util.ArrayList;

public final class CreateBalanceAlertModel {

    public final ArrayList selectedWallets;

    public final boolean isTotalBalance;

    public CreateBalanceAlertModel(ArrayList selectedWallets, boolean isTotalBalance) {
        this.selectedWallets = selectedWallets;
        this.isTotalBalance = isTotalBalance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateBalanceAlertModel)) {
            return false;
        }
        CreateBalanceAlertModel alertModel = (CreateBalanceAlertModel) other;
        // ArrayList.equals compares element by element in order, so the same wallets in a
        // different order are not equal; the list must be non-null, since it is dereferenced here
        // and in hashCode.
        if (!this.selectedWallets.equals(alertModel.selectedWallets)) {
            return false;
        }
        return this.isTotalBalance == alertModel.isTotalBalance;
    }

    @Override
    public final int hashCode() {
        int result = this.selectedWallets.hashCode();
        int result2 = result * 31;
        return Boolean.hashCode(this.isTotalBalance) + result2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateBalanceAlertModel(selectedWallets=");
        // StringBuilder.append(Object) prints the list through its toString, or the text null.
        sb.append(selectedWallets);
        sb.append(", isTotalBalance=");
        sb.append(isTotalBalance);
        sb.append(")");
        return sb.toString();
    }
}
