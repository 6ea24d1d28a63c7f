package coinrates;

/** The coin rates source the swap graph (app.component3.AppComponent) hands on from its outside dependencies. */
public interface CoinRateRepository {
}
