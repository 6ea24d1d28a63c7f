/*
 * Builds a FeeInteractor lazily: the constructor captures the Jalveno option, exchange client,
 * amount, fee description and payment component, and each invoke creates a fresh interactor from
 * those values.
 */
package app.payment;

import app.component3.PaymentComponent;

import app.exchange.jalveno.JalvenoOption;

import app.exchange3.ExchangeClient;

import app.fee4.FeeDescription;

import injection.TransferComponent;
import app.jalveno.fee.FeeInteractor;

import app.mapping.OptionalModuleUtils;

import registry.InstanceRegistry;

import kotlin.jvm.functions.Function0;

import java.math.BigDecimal;

/**
 * Implementing Kotlin's Function0 lets it be passed wherever a no-argument lambda producing the
 * interactor is expected.
 */
public final class PaymentTask implements Function0 {

   public final JalvenoOption wallet;
   public final ExchangeClient client;
   public final BigDecimal amount;
   public final FeeDescription network;
   public final PaymentComponent callback;

   public PaymentTask(JalvenoOption str, ExchangeClient fcmExecutor, BigDecimal url, FeeDescription workerParams, PaymentComponent retryScheduler) {
      this.wallet = str;
      this.client = fcmExecutor;
      this.amount = url;
      this.network = workerParams;
      this.callback = retryScheduler;
   }

   @Override
   public final Object invoke() {
      InstanceRegistry<TransferComponent> registry = TransferFragment.Companion.getComponents();

      JalvenoOption wallet = this.wallet;

      BigDecimal amount = this.amount;

      FeeDescription network = this.network;

      PaymentComponent callback = this.callback;

      // A new OptionalModuleUtils(0) is made on every call, and the payment component goes before
      // the option, so any change to FeeInteractor's parameter order must be matched here.
      return new FeeInteractor(new OptionalModuleUtils(0), callback, wallet, client, amount, network);
   }
}
