package swap;

import app.component.SwapComponent;
import providers.FeeCalculatorProvider;
import dagger.internal.Factory;
import app.transfer.TransactionReceiptPoster;
import app.transaction3.WalletDao;

/**
 * Assembles a CoinUsdRateDao from a fee calculator, a receipt poster and the wallet DAO.
 */
public final class SessionProvider implements Factory {
    public final FeeCalculatorProvider first;
    public final SwapComponent.ReceiptPosterProvider second;
    public final SwapComponent.DaoProvider third;

    public SessionProvider(FeeCalculatorProvider first, SwapComponent.ReceiptPosterProvider second, SwapComponent.DaoProvider third) {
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
        WalletDao d = this.third.database.walletDao();

        return new SendExchangeInteractor(s, s2, d);
    }
}
