package accounts;

/** The accounts the swap graph (app.component3.AppComponent) hands on from its outside dependencies. */
public interface AccountService {
}
