package mapping

/** The Litecoin gateway's asset mapper (app.di12.WalletRepositoryProvider makes a fresh one for each gateway); nothing reads it yet. */
class AssetMapper
