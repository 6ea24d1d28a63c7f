/*
 * Declares a screen's callbacks: start, stop, showing a state, item, detail or error, refresh,
 * loading, list-title clicks and tab selection; the explorer callback alone has a default, empty
 * body.
 */
package app.coin2;

import app.alerts.model.TransactionItem;
import app.alerts2.Period;
import app.portfolio.ui.ActionButtonType;

public interface ScreenContract {
    void onStart();

    void onStop();

    void showState(ActionButtonType state);

    void showItem(Period item);

    void showDetail(Period item);

    void showError(TransactionItem error);

    void onRefresh();

    void setLoading(boolean isLoading);

    void onListTitleClicked();

    /** The explorer row (a token's page in its network's explorer). */
    default void onShowInExplorerClicked() {
    }

    void selectSecondTab();

}
