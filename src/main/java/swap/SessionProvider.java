package swap;

import app.inject.PresenterComponent;
import pipelines.Pipeline;
import dagger.internal.Factory;
import app.transfer.TransactionReceiptPoster;
import app.transaction3.WalletDao;

/**
 * Assembles a CoinUsdRateDao from a fee calculator, a receipt poster and the wallet DAO.
 */
public final class SessionProvider implements Factory {
    public final Pipeline first;
    public final PresenterComponent.StorageProvider second;
    public final PresenterComponent.ConfigProvider third;

    public SessionProvider(Pipeline first, PresenterComponent.StorageProvider second, PresenterComponent.ConfigProvider third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again, so separate get() calls may get separate instances.
        FeeCalculator s = (FeeCalculator) this.first.get();
        TransactionReceiptPoster s2 = (TransactionReceiptPoster) this.second.get();
        // Goes straight to the database's walletDao() instead of calling get() on the third
        // provider.
        WalletDao d = this.third.component.getDatabase();

        return new SendExchangeInteractor(s, s2, d);
    }
}
