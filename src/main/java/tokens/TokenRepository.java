package tokens;

/** The tokens the swap graph (app.component3.AppComponent) hands on from its outside dependencies. */
public interface TokenRepository {
}
