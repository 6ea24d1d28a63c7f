package app.coinrate;

import db.SpendingLimit;

public interface FiatCurrencyDao {
    /**
     * Emits the currencies tied to the given spending limit.
     */
    rn.i_2 observeCurrencies(SpendingLimit spendingLimit);

    /**
     * Emits updates for the entry with this id.
     */
    sn.r_2 observeById(int i);
}
