package app.coinrate;

import java.util.List;

/**
 * Gives a reactive stream for the given ids; the list is untyped.
 */
public interface CoinUsdRateFlowProvider {
    rn.i_2 observeByIds(List ids);
}
