package app.fee;

import app.alerts2.Fee;
import app.exchange4.SendState;
import app.navigation.ActionDispatcher;
import app.state.DetailsViewModel;
import fees.FeeEstimator;
import app.wallet.sync.MultiCoinTransactionFactory;
import wallets.WalletsRepository;
import resources.ResourcesRepository;
import callbacks.Callback;
import core.NoValue;

/**
 * A fee presenter that also holds the details view model.
 */
public final class DetailsPresenter extends FeePresenter {
    public final DetailsViewModel viewModel;

    public DetailsPresenter(DetailsViewModel viewModel, SendState sendState, FeeEstimator estimator, StatusLabelFormatter statusLabelFormatter, ResourcesRepository resources, WalletsRepository walletsRepository, MultiCoinTransactionFactory coinTransactionFactory) {
        super(statusLabelFormatter, resources, walletsRepository, coinTransactionFactory, sendState, estimator);
        this.viewModel = viewModel;
    }

    @Override
    public final Callback<Fee, NoValue> feeSelectionHandler() {
        return new ActionDispatcher(this, 2);
    }
}
