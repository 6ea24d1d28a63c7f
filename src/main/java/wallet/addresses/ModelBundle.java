package wallet.addresses;

import layout.OrientationModel;
import app.wallet10.Wallet;

/**
 * Holds a name with its Wallet and OrientationModel; all three fields are final and set only in
 * the constructor.
 */
public final class ModelBundle {
    public final String name;
    public final Wallet viewModel;
    public final OrientationModel presenter;

    public ModelBundle(String name, Wallet viewModel, OrientationModel presenter) {
        this.name = name;
        this.viewModel = viewModel;
        this.presenter = presenter;
    }

    /** The wallet this row shows, under the name the row's click reads it by (wallet.addresses.ClickHandler). */
    public Wallet getWallet() {
        return viewModel;
    }
}
