package injection;

/** A screen the swap graph (app.component3.AppComponent.injectDependencies) fills. */
public class InjectableFragment extends androidx.fragment.app.Fragment {
}
