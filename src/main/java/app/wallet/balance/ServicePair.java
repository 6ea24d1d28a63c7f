/*
 * Carries a SendState and a CheckEthHasPendingTransaction together in final fields and has no
 * behaviour of its own.
 */
package app.wallet.balance;

import app.erc20.send.CheckEthHasPendingTransaction;
import app.exchange4.SendState;

public final class ServicePair {
   public final SendState repository;
   public final CheckEthHasPendingTransaction service;
   public ServicePair (SendState repository, CheckEthHasPendingTransaction service) {
      this.repository = repository;
      this.service = service;
   }
}
