/*
 * Rebuilds the wallet and asset schema. It drops the old wallets, assets, defi and eth_* tables,
 * then creates wallets, assets, defi_exchange_transactions and a set of evm_* tables keyed by
 * wallet and chain id. Its start and end versions come from the constructor, and it takes no
 * Context and touches no preferences. Statements go out partly through direct execSQL calls and
 * partly in groups through SqlBatch.execAll. Cascading foreign keys hang the evm_* tables under
 * wallets, so deleting one wallets row removes its EVM wallet rows, their transactions and tokens,
 * and those tokens' transactions.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dbutil.SqlBatch

/**
 * Room runs this only for the startVersion-to-endVersion step it is registered for; none of the
 * statements depend on either number.
 */
class WalletSchemaMigration (
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion,endVersion){
    override fun migrate(database: SupportSQLiteDatabase) {
        // No dropped table has its rows copied anywhere first, so all wallet, asset and
        // transaction data held in them is lost.
        database.execSQL("DROP TABLE IF EXISTS `wallets`")
        database.execSQL("DROP TABLE IF EXISTS `defi_exchange_transactions`")
        database.execSQL("DROP TABLE IF EXISTS `eth_internal_transactions`")
        // The eth_* tables are only dropped, and their rows are not moved into the evm_* tables.
        // The evm_* tables are never dropped here, so where one already exists, CREATE TABLE IF
        // NOT EXISTS keeps its current columns and rows.
        SqlBatch.execAll(database, "DROP TABLE IF EXISTS `eth_transactions`","DROP TABLE IF EXISTS `eth_token_transactions`","DROP TABLE IF EXISTS `eth_tokens`","DROP TABLE IF EXISTS `eth_wallets`")
        // This assets layout has no parent_asset_id, status or family_name columns; the 4-to-5,
        // 5-to-6 and 6-to-7 migrations rebuild the table with them. wallets links each wallet_id
        // to one credential_id and asset_id, and it cascades from credentials.
        SqlBatch.execAll(database, "DROP TABLE IF EXISTS `assets`","CREATE TABLE IF NOT EXISTS `assets` (`id_credential` INTEGER NOT NULL, `id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `shortname` TEXT NOT NULL, `asset_decimals` INTEGER NOT NULL, `contract` TEXT NOT NULL, `family` TEXT NOT NULL, `category` TEXT NOT NULL, `dark_logo` TEXT, `light_logo` TEXT, `asset_index` INTEGER NOT NULL, `asset_is_cashback` INTEGER NOT NULL, `evm_chain_id` INTEGER, `evm_family` TEXT, `evm_chain_icon_dark` TEXT, `evm_chain_icon_light` TEXT, `evm_family_shortname` TEXT, `evm_family_fullname` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )","CREATE INDEX IF NOT EXISTS `index_assets_id_credential` ON `assets` (`id_credential`)","CREATE TABLE IF NOT EXISTS `wallets` (`credential_id` INTEGER NOT NULL, `asset_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`credential_id`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // defi_exchange_transactions is keyed by hash plus id_credential, so a hash can be stored
        // once per credential. Its rows are deleted when either the send wallet or the receive
        // wallet is removed. evm_internal_transactions is keyed by hash alone and cascades from
        // the evm_wallets row that matches both wallet_id and chain_id.
        SqlBatch.execAll(database, "CREATE INDEX IF NOT EXISTS `index_wallets_credential_id` ON `wallets` (`credential_id`)","CREATE INDEX IF NOT EXISTS `index_wallets_wallet_id` ON `wallets` (`wallet_id`)","CREATE TABLE IF NOT EXISTS `defi_exchange_transactions` (`defi_exchange_tx_hash` TEXT NOT NULL, `date` INTEGER NOT NULL, `send_contract` TEXT NOT NULL, `receive_contract` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `send_decimals` INTEGER NOT NULL, `receive_decimals` INTEGER NOT NULL, `send_amount` TEXT NOT NULL, `receive_amount` TEXT NOT NULL, `send_shortname` TEXT NOT NULL, `receive_shortname` TEXT NOT NULL, `send_light_icon_url` TEXT NOT NULL, `send_dark_icon_url` TEXT NOT NULL, `receive_light_icon_url` TEXT NOT NULL, `receive_dark_icon_url` TEXT NOT NULL, `send_wallet_id` TEXT NOT NULL, `receive_wallet_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`defi_exchange_tx_hash`, `id_credential`), FOREIGN KEY(`send_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`receive_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )","CREATE TABLE IF NOT EXISTS `evm_internal_transactions` (`id_credential` INTEGER NOT NULL, `block_number` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, `hash` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `value` TEXT NOT NULL, `contract_address` TEXT NOT NULL, `input` TEXT NOT NULL, `type` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`hash`), FOREIGN KEY(`wallet_id`, `chain_id`) REFERENCES `evm_wallets`(`wallet_id`, `chain_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // evm_token_transactions finds its token through contract address and chain id, but its
        // primary key omits chain_id. The same hash and contract on two chains therefore cannot
        // both be stored.
        SqlBatch.execAll(database, "CREATE INDEX IF NOT EXISTS `index_evm_internal_transactions_id_credential` ON `evm_internal_transactions` (`id_credential`)","CREATE TABLE IF NOT EXISTS `evm_token_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `value` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `coin_name` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `light_icon` TEXT NOT NULL, `dark_icon` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `token_asset_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `contract_address`), FOREIGN KEY(`contract_address`, `chain_id`) REFERENCES `evm_erc20_tokens`(`contract_address`, `chain_id`) ON UPDATE NO ACTION ON DELETE CASCADE )","CREATE INDEX IF NOT EXISTS `index_evm_token_transactions_id_credential` ON `evm_token_transactions` (`id_credential`)","CREATE INDEX IF NOT EXISTS `index_evm_token_transactions_contract_address` ON `evm_token_transactions` (`contract_address`)")
        // evm_wallets is keyed by wallet_id and chain_id, so one wallet id can have a row per
        // chain. Those two columns are what the EVM transaction tables reference.
        SqlBatch.execAll(database, "CREATE TABLE IF NOT EXISTS `evm_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `value` TEXT NOT NULL, `input` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `nonce` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`wallet_id`, `chain_id`) REFERENCES `evm_wallets`(`wallet_id`, `chain_id`) ON UPDATE NO ACTION ON DELETE CASCADE )","CREATE INDEX IF NOT EXISTS `index_evm_transactions_id_credential` ON `evm_transactions` (`id_credential`)","CREATE TABLE IF NOT EXISTS `evm_wallets` (`evm_wallets_id_credential` INTEGER NOT NULL, `address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `evm_wallets_asset_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`wallet_id`, `chain_id`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )","CREATE INDEX IF NOT EXISTS `index_evm_wallets_wallet_id` ON `evm_wallets` (`wallet_id`)")
        // evm_erc20_tokens is keyed by contract address and chain id, so a contract on a given
        // chain is stored once across all wallets. It cascades both from wallets through
        // token_wallet_id and from evm_wallets through chain_id and wallet_id.
        SqlBatch.execAll(database, "CREATE INDEX IF NOT EXISTS `index_evm_wallets_evm_wallets_asset_id` ON `evm_wallets` (`evm_wallets_asset_id`)","CREATE INDEX IF NOT EXISTS `index_evm_wallets_chain_id` ON `evm_wallets` (`chain_id`)","CREATE TABLE IF NOT EXISTS `evm_erc20_tokens` (`id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `alias` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `light_icon` TEXT NOT NULL, `dark_icon` TEXT NOT NULL, `token_asset_id` TEXT NOT NULL, `token_wallet_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`contract_address`, `chain_id`), FOREIGN KEY(`token_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chain_id`, `wallet_id`) REFERENCES `evm_wallets`(`chain_id`, `wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )","CREATE INDEX IF NOT EXISTS `index_evm_erc20_tokens_contract_address` ON `evm_erc20_tokens` (`contract_address`)")
        // These two indexes serve lookups by chain_id and wallet_id, the columns of the token
        // table's foreign key to evm_wallets.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_evm_erc20_tokens_chain_id` ON `evm_erc20_tokens` (`chain_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_evm_erc20_tokens_wallet_id` ON `evm_erc20_tokens` (`wallet_id`)")
    }

}
