/*
 * Kotlin Function0 that captures an exchange option, an amount, a fee description and the app
 * component at construction time. Each invoke then builds a new BalanceCalculator from them and a
 * fresh Clock.
 */
package app.balance3;

import app.exchange.jalveno.JalvenoOption;

import java.math.BigDecimal;

import app.fee4.FeeDescription;

import app.component3.AppComponent;

import registry.InstanceRegistry;

import balance.BalanceWrapper;

import balance.BalanceCalculator;

import clock.Clock;

public final class BalanceLoader implements kotlin.jvm.functions.Function0 {
    public final JalvenoOption wallet;
    public final BigDecimal amount;
    public final FeeDescription converter;
    public final AppComponent client;

    public BalanceLoader(JalvenoOption wallet, BigDecimal balance, FeeDescription hostName, AppComponent preferencesKey) {
        this.wallet = wallet;
        this.amount = balance;
        this.converter = hostName;
        this.client = preferencesKey;
    }

    @Override
    public final Object invoke() {
        InstanceRegistry<BalanceWrapper> registry = ExchangeDetailsDexFragment.Companion.getComponentHolder();
        // Each invoke makes its own Clock, so calculators from repeated calls never share one.
        Clock clock = new Clock();
        return new BalanceCalculator(clock, this.client, this.wallet, this.amount, this.converter);
    }
}
