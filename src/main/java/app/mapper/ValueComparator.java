/*
 * Orders Fee objects by value through CoinUtils.compareNullable. Elements that are not Fee throw
 * ClassCastException.
 */
package app.mapper;

import app.coin.CoinUtils;

import feeapi.Fee;

import java.util.Comparator;

public final class ValueComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T object, T object2) {
    return CoinUtils.compareNullable(((Fee) object).getValue(), ((Fee) object2).getValue());
  }
}
