package concurrency;

/** The coroutine contexts the swap graph (app.component3.AppComponent) hands on from its outside dependencies. */
public interface CoroutineContextProvider {
}
