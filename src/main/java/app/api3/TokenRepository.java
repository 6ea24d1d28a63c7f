package app.api3;

import operators.SingleStream;

/**
 * Both lookups take the total as a string alongside the symbol.
 */
public interface TokenRepository {
    SingleStream fetchToken(String total, String symbol);

    SingleStream fetchTokenBalance(String total, String symbol);
}
