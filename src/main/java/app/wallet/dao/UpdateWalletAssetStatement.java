package app.wallet.dao;

/**
 * Because of OR REPLACE, a uniqueness conflict on the new asset_id removes the conflicting row
 * instead of failing.
 */
public final class UpdateWalletAssetStatement extends f1.u_2 {
    @Override
    public final String b() {
        return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
    }

    public UpdateWalletAssetStatement(f1.n_2 roomDatabase) {
        super(roomDatabase);
    }
}
