/*
 * Click handler that dispatches on kind and casts target to a different type in each case. A chart
 * holder's listener gets a CancelAction, and an input holder's listener gets BuyEvent.FIAT. A
 * backup sheet resets its login state and closes, and a wallet list adapter reports a group click.
 * Any other kind dismisses the payment selection sheet.
 */
package app.ui;

import android.view.View;

import app.backup3.BackupSheetDialog;
import dalralix.BuyEvent;
import calviLio.InputViewHolder;
import app.exchange.LoginActionHandler;
import app.wallet10.TransactionAction;
import registry.InstanceRegistry;
import predicate.WalletListAdapter;
import providers.ProviderSelectorPresenter;
import ui.paymentmethods.PaymentSelectionCallbacks;

public final class OnClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OnClickAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BalanceItemAdapter.ChartViewHolder) this.target).listener.onAction(new TransactionAction.CancelAction(false, 3));
                return;
            case 1:
                ((InputViewHolder) this.target).brareNiaListener.invoke(BuyEvent.FIAT);
                return;
            case 2:
                BackupSheetDialog backupSheetDialog = (BackupSheetDialog) this.target;
                LoginActionHandler loginActionHandler = backupSheetDialog.disposable;
                // The handler may be null; when it is present, login state is reset before the
                // dialog is dismissed.
                if (loginActionHandler != null) {
                    loginActionHandler.resetLoginState();
                }
                backupSheetDialog.dismiss();
                return;
            case 3:
                ((WalletListAdapter) this.target).getOnItemClickListener().walletGroupItemClicked();
                return;
            // Every kind above 3, or below 0, ends here.
            default:
                InstanceRegistry<ProviderSelectorPresenter> registry = PaymentSelectionCallbacks.registry;
                ((PaymentSelectionCallbacks) this.target).dismiss();
                return;
        }
    }
}
