/*
 * Lazily builds one of three values, chosen by case id, from the source object. Case 0 gives a
 * BrareNiaAdapter wired to a dialog's refresh and coin-click handlers. Case 1 gives the app_mode
 * SharedPreferences, and any other id gives an observed preference stream for the VALIDATOR wallet
 * kind. Each invoke recomputes its value.
 */
package app.selector.ui;

import app.alerts2.WalletKind;
import kotlin.jvm.functions.Function0;
import app.gateway.NotificationSettingsStore;
import app.inbox2.AccountAssetViewModel;
import brarenia.BrareNiaAdapter;

public final class DeferredProvider implements Function0 {
    public final int caseId;
    public final Object source;

    public DeferredProvider(Object obj, int i) {
        this.caseId = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.source;
        switch (this.caseId) {
            case 0:
                BaseBindingDialog baseBindingDialog = (BaseBindingDialog) obj;
                CoinClickDispatcher coinClickDispatcher = new CoinClickDispatcher(baseBindingDialog);
                BalanceRefresher balanceRefresher = new BalanceRefresher(0, baseBindingDialog, BaseBindingDialog.class, "onRefreshClickListener", "onRefreshClickListener()V", 0);
                // The adapter gets both handlers, each bound to the same dialog instance.
                return new BrareNiaAdapter(balanceRefresher, coinClickDispatcher);
            case 1:
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
                return ((NotificationSettingsStore) obj).context.getSharedPreferences("app_mode", 0);
            default:
                AccountAssetViewModel accountAssetViewModel = (AccountAssetViewModel) obj;
                WalletKind unreadStatusAction = WalletKind.VALIDATOR;
                return accountAssetViewModel.getPreferences().observe(unreadStatusAction);
        }
    }
}
