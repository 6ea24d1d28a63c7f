/*
 * Injection provider that builds a new SendStateCombiner on every get(). It asks its four
 * providers, in a fixed order, for a session, a daily limits holder, a wallets repository and a
 * send state.
 */
package app.send;

import app.exchange4.SendState;
import app.sendlimit.DailyLimitsHolder;
import app.sendlimit.DailyLimitsHolderFactory;
import sessions.Session;
import wallets.WalletsRepository;

public final class MessageSenderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Session> sessionFactory;
    public final DailyLimitsHolderFactory settingsProvider;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider<SendState> dispatcher;

    /**
     * Argument order maps to session, limits, wallets and send state. The two untyped providers
     * must yield WalletsRepository and SendState respectively.
     */
    public MessageSenderFactory(javax.inject.Provider provider, DailyLimitsHolderFactory limitsFactory, javax.inject.Provider factory, javax.inject.Provider provider2) {
        this.sessionFactory = provider;
        this.settingsProvider = limitsFactory;
        this.contextProvider = factory;
        this.dispatcher = provider2;
    }

    @Override
    public final Object get() {
        Session session = this.sessionFactory.get();
        // The results of the factory and the untyped provider are cast. A provider yielding
        // another type makes get() throw ClassCastException.
        DailyLimitsHolder dailyLimitsHolder = (DailyLimitsHolder) this.settingsProvider.get();
        WalletsRepository walletsRepository = (WalletsRepository) this.contextProvider.get();
        SendState sendState = this.dispatcher.get();
        // Each call hands the combiner whatever the providers return at that moment.
        return new SendStateCombiner(session, dailyLimitsHolder, walletsRepository, sendState);
    }
}
