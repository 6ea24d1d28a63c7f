package app.wallet.dao;

/**
 * Kind 0 deletes by wallet_id. Any other kind sets the balance on every credentials row.
 */
public final class CredentialUpdateStatement extends f1.u_2 {
    public final int kind;

    public CredentialUpdateStatement(f1.n_2 roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM wallets WHERE wallet_id = ?";
            default:
                return "UPDATE credentials SET balance = ?";
        }
    }
}
