package state;

/** Holds the balance state of the swap graph (app.component3.AppComponent). */
public interface BalanceStateHolder {
}
