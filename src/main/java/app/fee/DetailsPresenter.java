/*
 * FeePresenter variant that also keeps a DetailsViewModel and supplies its own fee-selection
 * handler. The constructor hands the other dependencies to FeePresenter in an order that differs
 * from its own parameter order.
 */
package app.fee;

import app.alerts2.Fee;
import app.exchange4.SendState;
import app.navigation.ActionDispatcher;
import app.state.DetailsViewModel;
import fees.FeeEstimator;
import app.wallet.sync.MultiCoinTransactionFactory;
import wallets.WalletsRepository;
import resources.ResourcesRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailsPresenter extends FeePresenter {
    public final DetailsViewModel viewModel;

    public DetailsPresenter(DetailsViewModel viewModel, SendState sendState, FeeEstimator estimator, StatusLabelFormatter statusLabelFormatter, ResourcesRepository resources, WalletsRepository walletsRepository, MultiCoinTransactionFactory coinTransactionFactory) {
        super(statusLabelFormatter, resources, walletsRepository, coinTransactionFactory, sendState, estimator);
        this.viewModel = viewModel;
    }

    @Override
    public final Function1<Fee, Unit> feeSelectionHandler() {
        // The handler is an ActionDispatcher bound to this presenter with kind 2, cast to a
        // function from Fee to Unit.
        return (Function1) new ActionDispatcher(this, 2);
    }
}
