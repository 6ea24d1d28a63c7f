/*
 * Holder pairing the full currencies list with a recent list, both stored as passed, without
 * copying.
 */
package app.state2;

import java.util.ArrayList;
import java.util.List;

public final class CurrencyListModel {
  public final List<FiatAmount> currencies;
  public final ArrayList recent;

  public CurrencyListModel(List list, ArrayList arrayList) {
    this.currencies = list;
    this.recent = arrayList;
  }
}
