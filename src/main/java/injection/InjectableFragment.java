package injection;

/** A screen the swap graph (app.component3.AppComponent.injectDependencies) fills: it holds the attached helper. */
public class InjectableFragment extends androidx.fragment.app.Fragment {
    public FragmentHelper helper;
}
