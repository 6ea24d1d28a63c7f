package app.wallet.balance;

import java.util.Comparator;
import app.alerts.model.TransactionItem;
import app.coin.CoinUtils;

/**
 * Orders transaction items newest first by timestamp; how null timestamps sort is decided by
 * compareNullable.
 */
public final class DescendingComparator<T> implements Comparator {
   // arguments are swapped so that larger timestamps come first
   @Override
   public int compare (Object o1, Object o2) {
      return CoinUtils.Companion.compareNullable((Comparable) ((TransactionItem)o2).getTimestamp(), (Comparable) ((TransactionItem)o1).getTimestamp());
   }
}
