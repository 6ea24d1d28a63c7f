/*
 * Field-free value type in which every FiatAmount equals every other, matching its constant hash
 * code. Both constructors do nothing, and toString returns one fixed description string.
 */
package app.state2;

public final class FiatAmount {
    public FiatAmount() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiatAmount)) {
            return false;
        }
        ((FiatAmount) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return 581668804;
    }

    public final String toString() {
        return "DalneLiaModel(shortname=USD, number=840, digits=2, currency=US Dollar, symbol=$, flag=https://api.wallet.example/static/pay/flags/USD.png)";
    }

    public FiatAmount(int i) {
    }
}
