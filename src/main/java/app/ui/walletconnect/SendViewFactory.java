/*
 * One Function0 that serves two call sites, chosen by caseIndex: index 0 builds a
 * WalletConnectAdapter for a WcRequestDialogFragment, and any other index looks up a TextView
 * inside a SelectedCurrencyView. arg must match the chosen case, or the cast throws
 * ClassCastException.
 */
package app.ui.walletconnect;

import android.widget.TextView;

import app.callbacks2.ResultCallback;
import app.core.ApproveDependencies;
import app.core.ApproveFactories;
import app.portfolio.ui.ViewSupplier;

import decoration.WalletConnectAdapter;

import io.noone.androidwallet.ui.send.view.SelectedCurrencyView;

import registry.InstanceRegistry;

public final class SendViewFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke: 0 is the fragment case, and every other value is the view
     * case.
     */
    public final int caseIndex;
    public final Object arg;

    
    public SendViewFactory(Object object, int i) {
        this.caseIndex = i;
        this.arg = object;
    }

    
    @Override
    public final Object invoke() {
        Object arg = this.arg;
        switch (caseIndex) {
            // All four helpers wrap the same fragment instance.
            case 0: {
                InstanceRegistry<ResultCallback> instanceRegistry = WcRequestDialogFragment.instances;
                WcRequestDialogFragment wcRequestDialogFragment = (WcRequestDialogFragment) arg;
                return new WalletConnectAdapter(
                        new SupportClickAction(wcRequestDialogFragment),
                        new ViewSupplier(wcRequestDialogFragment, 1),
                        new ApproveDependencies(wcRequestDialogFragment, 5),
                        new ApproveFactories(wcRequestDialogFragment, 3)
                );
            }
            default: {
                // SelectedCurrencyView case
                int defaultFlags = SelectedCurrencyView.DEFAULT_FLAGS;
                SelectedCurrencyView selectedCurrencyView = (SelectedCurrencyView) arg;
                // findViewById returns null when no view has that id, and that null is returned as
                // is.
                return (TextView) selectedCurrencyView.findViewById(2131363199);
            }
        }
    }
}
