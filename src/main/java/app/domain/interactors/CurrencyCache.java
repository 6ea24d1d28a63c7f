/*
 * Holds one state for an optional map from string keys to wallet assets, created through
 * Amounts.emptyState(null).
 */
package app.domain.interactors;

import java.util.Map;
import app.assets.WalletAssets;
import app.misc.Amounts;
import common.Optional;
import app.state.StateHolder;

public final class CurrencyCache {
    public final StateHolder<Optional<Map<String, WalletAssets>>> currencyMap = Amounts.emptyState(null);
}
