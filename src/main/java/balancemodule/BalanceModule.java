package balancemodule;

/** A Dagger module of the first commit: factories.CompositeFactory's balance branch names it; it holds nothing. */
public final class BalanceModule {
}
