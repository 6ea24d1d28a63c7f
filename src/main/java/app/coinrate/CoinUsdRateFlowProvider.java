/*
 * Declares one method that turns a list of ids into a Completable.
 */
package app.coinrate;

import io.reactivex.rxjava3.core.Completable;
import java.util.List;

public interface CoinUsdRateFlowProvider {
    Completable observeByIds(List ids);
}
