/*
 * Immutable view state for the alert-type selector. It holds only whether a balance alert may be
 * created, and price alerts are treated as always allowed.
 */
package app.alerts;

import app.text.BooleanToStringHelper;

public final class AlertTypeSelectorState {
    public final boolean canCreateBalanceAlert;

    public AlertTypeSelectorState(boolean canCreateBalanceAlert) {
        this.canCreateBalanceAlert = canCreateBalanceAlert;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AlertTypeSelectorState)) {
            return false;
        } else {
            AlertTypeSelectorState other = (AlertTypeSelectorState) object;

            // Equality depends on the balance flag alone, matching what hashCode varies on.
            return (this.canCreateBalanceAlert != other.canCreateBalanceAlert) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        boolean canCreatePriceAlert = true;
        // The price flag is the constant true, so only the balance flag changes the hash. With
        // false the result is 1237 + 1231*31 = 39398, and with true it is 1231 + 38161 = 39392.
        return Boolean.hashCode(canCreateBalanceAlert) + Boolean.hashCode(canCreatePriceAlert) * 31;
    }

    @Override
    public final String toString() {
        // The price flag is printed as a fixed true, not read from a field.
        return BooleanToStringHelper.append(new StringBuilder("AlertTypeSelectorViewState(canCreatePriceAlert=true, canCreateBalanceAlert="), canCreateBalanceAlert, ")");
    }
}
