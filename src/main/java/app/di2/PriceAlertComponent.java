package app.di2;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/**
 * The price alert editor's graph (built by app.rx4.ScreenStateProvider for one PriceAlertFragment): the fragment's
 * inputs as instance bindings and the scoped factories over them; {@link #injectorProvider} makes the editor's model.
 */
public final class PriceAlertComponent {
    /** The builder type the editor was opened with. */
    public InstanceFactory lazyDataSource;
    /** The screen type (create or edit). */
    public InstanceFactory lazyCache;
    /** The asset the alert is for. */
    public InstanceFactory lazyRepo;
    /** The analytics tracker. */
    public Factory configProvider;
    /** The editor's router. */
    public Factory mapProvider;
    /** The price gateway holder. */
    public app.di4.MultiDaoFactory helper;
    /** The alert's interactor. */
    public Factory repoProvider;
    /** The editor's model (create or edit). */
    public Factory injectorProvider;

    /** Hands the editor's model to its fragment. */
    public void inject(app.rx4.PriceAlertFragment fragment) {
        fragment.setBaseAlertDetailsPm((app.alertdetails.AlertDetailsPm) injectorProvider.get());
    }
}
