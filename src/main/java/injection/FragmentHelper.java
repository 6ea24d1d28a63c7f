package injection;

/** The helper that the swap graph (app.component3.AppComponent.injectDependencies) attaches to a fragment. */
public final class FragmentHelper {
}
