/*
 * Orders payment methods by their code through CoinUtils.compareNullable, comparing the first
 * argument against the second.
 */
package exchange.preview;

import app.coin.CoinUtils;

import app.exchange.ui2.PaymentMethod;

import java.util.Comparator;

public final class EntryComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return CoinUtils.compareNullable(((PaymentMethod) first).code, ((PaymentMethod) second).code);
    }
}
