package swap;

import app.component3.AppComponentImpl;
import app.exchange.interactor.ExchangeInteractor;
import providers.FeeCalculatorProvider;
import app.fiat.FiatCurrencyGateway;
import dagger.internal.Factory;
import allowance.AllowanceResponseMapper;
import modules.ExchangeModule;
import javax.inject.Provider;
import wallets.WalletsRepository;
import app.domain.ConfigTrigger;
import app.scheduler.RequestScheduler;

/**
 * One factory type for two bindings; caseId, fixed by the constructor used, picks what get()
 * builds.
 */
public final class SwitchProvider implements Factory {
    public final int caseId;
    public final Factory first;
    public final Provider second;
    public final Factory third;

    public SwitchProvider(FeeCalculatorProvider first, Provider second, AppComponentImpl.SessionStoreProvider third) {
        // Case 0 builds ReceiveExchangeInteractor.
        this.caseId = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public SwitchProvider(ExchangeModule coroutinesRoom, ExchangeModule.GatewayProvider first, ExchangeModule.ConfigTriggerProvider second, ExchangeModule.SchedulerProvider third) {
        // Case 1. The coroutinesRoom argument is not stored.
        this.caseId = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        // Any caseId other than 0 takes the exchange branch; the constructors only ever set 0 or
        // 1.
        switch (this.caseId) {
            case 0:
            {
                // The casts match the field types each constructor stored, so a caseId that does
                // not match its constructor would throw ClassCastException.
                FeeCalculator s = (FeeCalculator) ((FeeCalculatorProvider) this.first).get();
                SwapViewModel s2 = (SwapViewModel) this.second.get();
                WalletsRepository s3 = (WalletsRepository) ((AppComponentImpl.SessionStoreProvider) this.third).get();
                return new ReceiveExchangeInteractor(s, s2, s3);
            }
            default:
            {
                FiatCurrencyGateway fiatCurrencyGateway = (FiatCurrencyGateway) ((ExchangeModule.GatewayProvider) first).get();
                // Each interactor gets a new mapper rather than a shared one.
                AllowanceResponseMapper e = new AllowanceResponseMapper();
                ConfigTrigger configTrigger = (ConfigTrigger) ((ExchangeModule.ConfigTriggerProvider) second).get();
                Object obj = ((ExchangeModule.SchedulerProvider) third).get();

                return new ExchangeInteractor(fiatCurrencyGateway, e, configTrigger, (RequestScheduler) obj);
            }
        }
    }
}
