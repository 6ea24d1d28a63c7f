package app.wallet.dao;

/**
 * Kind 0 upserts a wallets row. Every other kind updates the KYC filter.
 */
public final class InsertWalletStatement extends f1.u_2 {
    public final int kind;

    public InsertWalletStatement(f1.n_2 roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            default:
                // This update has no WHERE clause, so every credentials row changes.
                return "UPDATE credentials SET kyc_level_filter = ?";
        }
    }
}
