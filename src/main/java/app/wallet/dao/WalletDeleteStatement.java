package app.wallet.dao;


/**
 * Fixed delete statements; variant 1 clears detected_asset_balance entirely, others delete one
 * wallet by wallet_id.
 */
public final class WalletDeleteStatement extends u_2 {

   public final int variant;

   public WalletDeleteStatement(n_2 roomDatabase, int i) {
      super(roomDatabase);
      this.variant = i;
   }

   @Override
   public final String b() {
      switch (variant) {
         case 0:
            return "DELETE FROM wallets WHERE wallet_id = ?";
         case 1:
            return "DELETE FROM detected_asset_balance";
         default:
            return "DELETE FROM wallets WHERE wallet_id = ?";
      }
   }
}
