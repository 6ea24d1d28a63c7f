/*
 * Rx mapping function that turns a FiatCurrency into its code. INSTANCE is one shared stateless
 * copy.
 */
package app.logging;

import app.fiat.FiatCurrency;

public final class ValueExtractor<T, R> implements io.reactivex.rxjava3.functions.Function {
  public static final ValueExtractor INSTANCE = new ValueExtractor<>();

  @Override
  public final Object apply(Object object) {
    return ((FiatCurrency) object).getCode();
  }
}
