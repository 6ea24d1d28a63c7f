/*
 * Bundles the main screen's state: bell, person and balance visibility icons as
 * MainImageStateModel values, plus the wallet list. Equality and hashing combine all four fields,
 * so a change in any icon or in the list yields a different model.
 */
package app.models;

import java.util.ArrayList;

public final class MainWalletsModel {

    public final MainImageStateModel bellState;

    public final MainImageStateModel personState;

    public final ArrayList wallets;

    public final MainImageStateModel balanceVisibilityState;

    public MainWalletsModel(MainImageStateModel bellState, MainImageStateModel personState,
                            ArrayList wallets, MainImageStateModel balanceVisibilityState) {
        this.bellState = bellState;
        this.personState = personState;
        this.wallets = wallets;
        this.balanceVisibilityState = balanceVisibilityState;
    }

    /** The balance eye's state under the name the main screen reads it by (app.mainscreen.MainFragment.showApp). */
    public final MainImageStateModel getBalanceState() {
        return balanceVisibilityState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainWalletsModel)) {
            return false;
        }
        MainWalletsModel model = (MainWalletsModel) other;
        // Fields are checked in declaration order and the first mismatch returns false; all four
        // must be non-null, since each is dereferenced.
        if (!this.bellState.equals(model.bellState)) {
            return false;
        }
        if (!this.personState.equals(model.personState)) {
            return false;
        }
        // The wallet list compares element by element in order.
        if (!this.wallets.equals(model.wallets)) {
            return false;
        }
        return this.balanceVisibilityState.equals(model.balanceVisibilityState);
    }

    @Override
    public final int hashCode() {
        int result = this.bellState.hashCode();
        int result2 = result * 31;
        // A 31-multiplier fold over the fields in declaration order, ((bell*31 + person)*31 +
        // wallets)*31 + balance, with int overflow wrapping silently.
        int result3 = ((result2 + this.personState.hashCode()) * 31) + this.wallets.hashCode();
        result3 *= 31;
        return result3 + this.balanceVisibilityState.hashCode();
    }

    @Override
    public final String toString() {
        return "MainWalletsModel(bellState=" + bellState + ", personState=" + personState + ", wallets=" + wallets + ", balanceVisibilityState=" + balanceVisibilityState + ")";
    }
}
