package walletcore;

import app.wallet.model.WalletRef;
import dapp.source.DappListSource;

/** The wallet core graph that factories.CompositeFactory's balance branch reads its wallet reference from. */
public final class CoreComponentImpl {
    public final DappListSource dapps;

    public CoreComponentImpl(DappListSource dapps) {
        this.dapps = dapps;
    }

    /** Hands out a wallet reference whose dapp list comes from the graph's source. */
    public static final class BalanceManagerProvider implements javax.inject.Provider<Object> {
        public final CoreComponentImpl component;

        public BalanceManagerProvider(CoreComponentImpl component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return new WalletRef(component.dapps);
        }
    }
}
