/*
 * Holds an ArrayList of entries and one static PairOrderComparator instance shared by all lists.
 */
package solana.transaction;

import java.util.ArrayList;

public final class SortedPairList<T> {
    public static final PairOrderComparator comparator = new PairOrderComparator();
    public final ArrayList<T> list = new ArrayList<>();
}
