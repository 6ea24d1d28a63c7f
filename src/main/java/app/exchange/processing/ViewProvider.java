/*
 * Supplies, on each invoke, one of five values chosen by the case id set at construction, casting
 * the shared source object to the type that case expects. The results are text-size pixel offsets,
 * an injector around a fee model, the amount view's hint TextView, or a mapped wallet stream. If
 * the source has the wrong type for the case, the cast fails with ClassCastException.
 */
package app.exchange.processing;

import android.content.Context;
import android.widget.TextView;

import app.jalveno.fee.JalvenoFeeModel;
import kotlin.jvm.functions.Function0;
import app.injection.Injector;
import app.injection.InjectorImpl;
import registry.InstanceRegistry;
import app.streams.SourceStream;
import app.rx.ObservableWrapper;
import app.swap.SwapFragment;
import app.wallet.selector.WalletSummaryListModel;
import cryptochoose.ChooseCryptoScreen;
import io.noone.androidwallet.R;
import io.noone.androidwallet.ui.send.AmountView;

/**
 * The type of source depends on caseId: Context for 0, JalvenoFeeModel for 1, ChooseCryptoScreen
 * for 2, AmountView for 3, and WalletSummaryListModel otherwise.
 */
public final class ViewProvider implements Function0 {
    public final int caseId;
    public final Object source;

    public ViewProvider(Object obj, int i) {
        this.caseId = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return Integer.valueOf(((Context) this.source).getResources().getDimensionPixelOffset(R.dimen.usd_amount_text_size));
            case 1:
                InstanceRegistry<Injector> instanceRegistry = SwapFragment.eventBus;
                // Each call builds a new InjectorImpl around the fee model instead of reusing an
                // earlier one.
                return new InjectorImpl((JalvenoFeeModel) this.source);
            case 2:
                return Integer.valueOf(((ChooseCryptoScreen) this.source).requireContext().getResources().getDimensionPixelOffset(R.dimen.symbol_view_text_size));
            case 3:
                float f = AmountView.HINT_TRANSLATION_Y;
                // findViewById returns null when the view has no child with the hint id.
                return (TextView) ((AmountView) this.source).findViewById(R.id.hint);
            default:
                // Wraps the interactor's wallet stream and maps each emission through the shared
                // WalletSummaryMapper singleton.
                SourceStream e = ((WalletSummaryListModel) this.source).interactor.walletStream();
                return new ObservableWrapper<>(e).map(WalletSummaryListModel.WalletSummaryMapper.INSTANCE);
        }
    }
}
