package tokens;

/** The token list source the swap graph (app.component3.AppComponent) hands on from its outside dependencies. */
public interface TokenSource {
}
