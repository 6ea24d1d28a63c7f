package injection;

/** A screen the swap graph (app.component3.AppComponent.injectDependencies) fills. */
public class InjectableFragment extends androidx.fragment.app.Fragment {
    /** Set by the swap graph when it fills the screen. */
    public FragmentHelper helper;
}
