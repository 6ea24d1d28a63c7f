/*
 * Mutable holder of four filter criterion slots. Each slot stays null until it is assigned.
 */
package app.wallet.send;

import filter.Criterion;

public final class FilterCriteria {

    public Criterion first;

    public Criterion second;

    public Criterion third;

    public Criterion fourth;
}
