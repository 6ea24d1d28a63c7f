/*
 * Lazy value supplier whose kind, fixed at construction, selects what invoke builds from source.
 * The options are a credential-based wallet stream, the source as a MainActivity, a sliced hash of
 * wrapped bytes, a memo TextView, or a mapped labels stream. A source of the wrong type makes the
 * cast in the chosen branch throw ClassCastException.
 */
package solana.data;

import android.widget.TextView;

import app.di2.CryptoUtils;
import app.di4.ByteUtils;
import app.crypto3.LazyBytesWrapper;
import app.navigation.DispatchingFunctionAdapter;
import app.balance.source.BalanceFlow;
import kotlin.jvm.functions.Function0;
import io.noone.androidwallet.R;
import io.noone.androidwallet.ui.mainscreen.MainActivity;
import io.noone.androidwallet.ui.send.view.EditAddressView;
import app.rx.ObservableWrapper;
import wallet.WalletAssetPm;
import wallet.WalletAssetPm.WalletIdMapper;

public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SwitchSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                SolanaDataGateway solanaDataGateway = (SolanaDataGateway) obj;
                // Each emission of all credentials passes through FirstItemBytes, then the adapter
                // built with the gateway and 10, then WalletFromPairMapper, in that order.
                return new BalanceFlow(solanaDataGateway.getCredentialDao().getAllCredentialsFlowable()).map(FirstItemBytes.INSTANCE).map(new DispatchingFunctionAdapter(solanaDataGateway, 10)).map(WalletFromPairMapper.INSTANCE);
            case 1:
                return (MainActivity) obj;
            case 2:
                byte[] bArr = ((LazyBytesWrapper) obj).bytes;
                // Slices the wrapped bytes with bounds 1 and their length, hashes that with
                // CryptoUtils.providerHash, then slices the hash with 12 and 32. For a 65-byte
                // array the first bounds are 1 and 65.
                return ByteUtils.slice(12, CryptoUtils.providerHash(ByteUtils.slice(1, bArr, bArr.length)), 32);
            case 3:
                int i = EditAddressView.DEFAULT_STATE;
                return (TextView) ((EditAddressView) obj).findViewById(R.id.memo);
            default:
                return new ObservableWrapper(((WalletAssetPm) obj).labels.observe()).map(WalletIdMapper.INSTANCE);
        }
    }
}
