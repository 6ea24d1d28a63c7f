package app.payment;

import app.di2.AppComponent;

import app.exchange.jalveno.JalvenoOption;

import app.exchange3.ExchangeProvider;

import app.fee4.FeeDescription;

import injection.TransferComponent;
import app.jalveno.fee.FeeInteractor;

import app.mapping.OptionalModuleUtils;

import registry.InstanceRegistry;

import kotlin.jvm.functions.Function0;

import java.math.BigDecimal;

/**
 * Deferred builder for a fee interactor from the captured wallet, amount, fee description and
 * component; each invoke builds a new one.
 */
public final class PaymentTask implements Function0 {

   public final JalvenoOption wallet;
   public final ExchangeProvider client;
   public final BigDecimal amount;
   public final FeeDescription network;
   public final AppComponent callback;

   public PaymentTask(JalvenoOption str, ExchangeProvider fcmExecutor, BigDecimal url, FeeDescription workerParams, AppComponent retryScheduler) {
      this.wallet = str;
      this.client = fcmExecutor;
      this.amount = url;
      this.network = workerParams;
      this.callback = retryScheduler;
   }

   @Override
   public final Object invoke() {
      // The registry is read but not passed on.
      InstanceRegistry<TransferComponent> registry = TransferFragment.Companion.getComponents();

      JalvenoOption wallet = this.wallet;

      BigDecimal amount = this.amount;

      FeeDescription network = this.network;

      AppComponent callback = this.callback;

      // Argument order differs from the constructor: component before wallet.
      return new FeeInteractor(new OptionalModuleUtils(0), callback, wallet, client, amount, network);
   }
}
