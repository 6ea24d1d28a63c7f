/*
 * Action types for spending-limit settings. Reset and clear carry no data and come as shared
 * instances. A custom limit carries a currency, a value string and a decimal count, and a daily
 * limit carries only its currency.
 */
package io.noone.androidwallet.ui.settings.limits;

public abstract class LimitAction {

    public static final class ResetLimit extends LimitAction {
        public static final ResetLimit instance = new ResetLimit();
    }

    public static final class ClearLimit extends LimitAction {
        public static final ClearLimit instance = new ClearLimit();
    }

    public static final class SetCustomLimit extends LimitAction {
        public final String currency;
        public final String value;
        public final int decimals;

        /**
         * Arguments are stored as given, in the order currency, value, decimals, with no parsing
         * or null checks.
         */
        public SetCustomLimit(final String str, final String str2, final int decimals) {
            this.currency = str;
            this.value = str2;
            this.decimals = decimals;
        }
    }

    public static final class SetDailyLimit extends LimitAction {
        public final String currency;

        public SetDailyLimit(final String str) {
            this.currency = str;
        }
    }
}
