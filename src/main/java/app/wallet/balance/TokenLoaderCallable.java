/*
 * Parses the view model's wallet id into a ParsedAddress when called and wraps it in an Optional,
 * so the parsing runs on whichever thread invokes call.
 */
package app.wallet.balance;

import java.util.concurrent.Callable;
import app.alerts.model.TransactionViewModel;
import common.Optional;
import app.wallet.id.AddressParser;
import walletmodel.ParsedAddress;

public final class TokenLoaderCallable implements Callable {
   public final TransactionViewModel transactionViewModel;
   public TokenLoaderCallable (TransactionViewModel transactionViewModel) {
      this.transactionViewModel = transactionViewModel;
   }

   @Override
   public Object call() {
      // A new AddressParser is created on each call; nothing is kept between calls.
      ParsedAddress token = (new AddressParser()).parse(transactionViewModel.getWalletId());
      return new Optional<ParsedAddress>(token);
   }
}
