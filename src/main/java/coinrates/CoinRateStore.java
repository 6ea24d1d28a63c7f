package coinrates;

/** The stored coin rates the swap graph (app.component3.AppComponent) hands on from its outside dependencies. */
public interface CoinRateStore {
}
