package balances;

/** The stored balances the swap graph (app.component3.AppComponent) hands on from its outside dependencies. */
public interface BalanceStore {
}
