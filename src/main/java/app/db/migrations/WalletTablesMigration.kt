/*
 * Rebuilds the wallet part of the Room schema so that every per-chain wallet, token and exchange
 * row hangs off one shared `wallets` table. `migrate` first creates `wallets` and its indexes
 * without dropping it, so an existing `wallets` table and its rows are kept. Each other table is
 * then dropped and recreated with `wallet_id` foreign keys that cascade on delete, so those tables
 * come back empty and their old rows are lost. Deleting a credential removes its `wallets` rows,
 * and each wallet deletion then spreads to every table here that references it.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The two versions come from the caller, so the same statements can be registered for whatever
 * version step needs them.
 */
class WalletTablesMigration(
    version0: Int,
    version1: Int,
) : Migration(version0, version1) {
    /**
     * Room calls this during the upgrade, then checks the resulting tables against its entity
     * definitions, so each statement's columns, nullability, keys and index names must match the
     * entities exactly.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every table below points at `wallet_id` here, and rows here point at `credentials`, so
        // deleting a credential first removes its wallets and then their dependent rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `wallets` (`credential_id` INTEGER NOT NULL, `asset_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`credential_id`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Named in Room's `index_<table>_<column>` form, which Room expects to find when it
        // validates; it also serves lookups by credential, including the cascade from
        // `credentials`.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_wallets_credential_id` ON `wallets` (`credential_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_wallets_wallet_id` ON `wallets` (`wallet_id`)")
        // Without this drop, `IF NOT EXISTS` would leave an older `btc_wallets` in place without
        // the `wallet_id` and `asset_id` columns, and Room's check would fail.
        database.execSQL("DROP TABLE IF EXISTS `btc_wallets`")
        // The key is the pair (`id_credential`, `address_type`), so one credential can hold
        // several rows, one per address type; for example, credential 5 with two address types has
        // two rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `btc_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `eth_tokens`")
        // Tokens belong to an ETH wallet through `id_credential` and to a shared wallet through
        // `wallet_id`, and a delete of either parent removes the token. `eth_wallets` is created
        // after this table, which SQLite allows because it resolves a foreign key target only when
        // rows are written.
        database.execSQL("CREATE TABLE IF NOT EXISTS `eth_tokens` (`id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `alias` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `light_icon` TEXT NOT NULL, `dark_icon` TEXT NOT NULL, `token_asset_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `contract_address`), FOREIGN KEY(`id_credential`) REFERENCES `eth_wallets`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Speeds lookups of one contract across credentials, since the primary key starts with
        // `id_credential`.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_eth_tokens_contract_address` ON `eth_tokens` (`contract_address`)")
        database.execSQL("DROP TABLE IF EXISTS `eth_wallets`")
        // Unlike the BTC-style tables, the key is `id_credential` alone, so each credential has at
        // most one ETH wallet row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `eth_wallets` (`id_credential` INTEGER NOT NULL, `address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `ada_wallets`")
        // Same key shape as `btc_wallets`, plus staking columns; `stake_apy_string` is the only
        // column here that may hold NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ada_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, `stake_is_active` INTEGER NOT NULL, `stake_address` TEXT NOT NULL, `stake_reward` TEXT NOT NULL, `stake_pool_id` TEXT NOT NULL, `stake_apy` TEXT NOT NULL, `stake_apy_string` TEXT, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `cardano_tokens`")
        // The two-column foreign key matches `ada_wallets`' primary key, so each token row points
        // at exactly one ADA wallet row and is deleted with it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `cardano_tokens` (`id_credential` INTEGER NOT NULL, `asset` TEXT NOT NULL, `address_type` TEXT NOT NULL, `balance` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `alias` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `decimals` INTEGER NOT NULL, `light_icon` TEXT NOT NULL, `dark_icon` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `asset`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `ada_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `bnb_wallets`")
        // Same layout and single-column key as `eth_wallets`: one row per credential.
        database.execSQL("CREATE TABLE IF NOT EXISTS `bnb_wallets` (`id_credential` INTEGER NOT NULL, `address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `litecoin_wallets`")
        // Same column set and composite key as `btc_wallets`, with an added `alias` column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `litecoin_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `doge_wallets`")
        // Identical in shape to `litecoin_wallets`.
        database.execSQL("CREATE TABLE IF NOT EXISTS `doge_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `bch_wallets`")
        // Like `litecoin_wallets` but without a `description` column, so entity and SQL must both
        // leave it out.
        database.execSQL("CREATE TABLE IF NOT EXISTS `bch_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `xdc_wallets`")
        // Single-row-per-credential layout as in `eth_wallets`, with an `is_hidden` flag stored as
        // an integer.
        database.execSQL("CREATE TABLE IF NOT EXISTS `xdc_wallets` (`id_credential` INTEGER NOT NULL, `address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `graphite_wallets`")
        // Keyed by `id_credential` alone; the boolean-like `is_` and `wallet_is_cashback` flags
        // are stored as NOT NULL integers.
        database.execSQL("CREATE TABLE IF NOT EXISTS `graphite_wallets` (`id_credential` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `balance` TEXT NOT NULL, `block_height` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `address` TEXT NOT NULL, `is_activated` INTEGER NOT NULL, `is_anonymous_node` INTEGER NOT NULL, `node_address` TEXT NOT NULL, `wallet_is_cashback` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `defi_exchange_transactions`")
        // The key pairs the transaction hash with the credential, so one hash can be stored once
        // per credential. The two foreign keys mean that deleting either the sending or the
        // receiving wallet removes the record.
        database.execSQL("CREATE TABLE IF NOT EXISTS `defi_exchange_transactions` (`defi_exchange_tx_hash` TEXT NOT NULL, `date` INTEGER NOT NULL, `send_contract` TEXT NOT NULL, `receive_contract` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `send_decimals` INTEGER NOT NULL, `receive_decimals` INTEGER NOT NULL, `send_amount` TEXT NOT NULL, `receive_amount` TEXT NOT NULL, `send_shortname` TEXT NOT NULL, `receive_shortname` TEXT NOT NULL, `send_light_icon_url` TEXT NOT NULL, `send_dark_icon_url` TEXT NOT NULL, `receive_light_icon_url` TEXT NOT NULL, `receive_dark_icon_url` TEXT NOT NULL, `send_wallet_id` TEXT NOT NULL, `receive_wallet_id` TEXT NOT NULL, PRIMARY KEY(`defi_exchange_tx_hash`, `id_credential`), FOREIGN KEY(`send_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`receive_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("DROP TABLE IF EXISTS `centralized_exchanges`")
        // `hash_to` is the only nullable column. As with DeFi trades, removing either the source
        // or the target wallet deletes the order through its foreign key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `centralized_exchanges` (`order_id` TEXT NOT NULL, `credential_id` INTEGER NOT NULL, `hash_from` TEXT NOT NULL, `hash_to` TEXT, `order_status` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `amount_from` TEXT NOT NULL, `amount_to` TEXT NOT NULL, `asset_id_from` TEXT NOT NULL, `asset_id_to` TEXT NOT NULL, `rate` TEXT NOT NULL, `wallet_id_from` TEXT NOT NULL, `wallet_id_to` TEXT NOT NULL, PRIMARY KEY(`order_id`, `credential_id`), FOREIGN KEY(`wallet_id_from`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`wallet_id_to`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Speeds per-credential queries, which the primary key (`order_id`, `credential_id`)
        // cannot serve because `credential_id` is not its first column.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_centralized_exchanges_credential_id` ON `centralized_exchanges` (`credential_id`)")
    }
}
