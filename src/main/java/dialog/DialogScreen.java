package dialog;

import app.base.BasePresenter;

import me.dmdev.rxpm.DiffStrategy;
import me.dmdev.rxpm.PresentationModelKt;
import me.dmdev.rxpm.State;

public class DialogScreen extends BasePresenter {
    /**
     * The dialog's two lines (spendable, unavailable); no value until the model loads them.
     */
    public final State<LabelValuePair> balanceState = PresentationModelKt.state(this, null, DiffStrategy.EQUALITY);

    /** Starts the model's balance stream (BalanceLoader: one asset's wallet; TotalBalancePresenter: the fiat totals). */
    public void loadBalance() {
    }

    @Override
    public void bindStreams() {
        loadBalance();
    }
}
