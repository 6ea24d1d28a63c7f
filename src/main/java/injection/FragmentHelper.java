package injection;

/** The helper the swap graph (app.component3.AppComponent.injectDependencies) attaches to a screen it fills. */
public final class FragmentHelper {
}
