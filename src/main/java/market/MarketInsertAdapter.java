/*
 * Tells Room how to turn objects into INSERT OR REPLACE rows, in one of two modes chosen by
 * variant. Room calls createQuery once to compile the statement, then calls bind for each object
 * passed to insert. Variant 0 expects TokenInfo objects for `market`. Any other variant expects
 * TokenBalance objects and an owner that is a TonTokenDaoImpl, whose converter formats the
 * balance.
 */
package market;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import app.token.TokenInfo;

import wallet.assets.TokenBalance;
import wallet.assets.TonTokenDaoImpl;

import java.math.BigDecimal;
import java.util.List;

public final class MarketInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts into `market`, anything else into `ton_tokens`
    public final int variant;
    /**
     * Only non-zero variants read this, casting it to TonTokenDaoImpl. Any other owner then fails
     * with ClassCastException in bind.
     */
    public final Object owner;

    public MarketInsertAdapter(Object owner, AppDatabase_Impl appDatabase_Impl, int variant) {
        super(appDatabase_Impl);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // OR REPLACE makes a row that conflicts on a key overwrite the stored row instead
                // of failing. This lets insertAll refresh existing markets without deleting them
                // first.
                return "INSERT OR REPLACE INTO `market` (`id`,`id_credential`,`market_asset_id`,`market_name`,`market_shortname`,`market_price`,`market_growth_24h`,`market_growth_7d`,`market_dark_icon_url`,`market_light_icon_url`,`market_rating`,`market_cap`,`market_volume_24h`,`market_max_supply`,`market_total_supply`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ton_tokens` (`id_credential`,`contract_address`,`balance`,`decimals`,`name`,`short_name`,`sorting`,`last_sync_time`,`token_asset_id`,`token_wallet_id`,`parent_wallet_id`,`token_contract_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast in each branch must match the variant. Passing a TokenBalance to variant 0
        // throws ClassCastException.
        switch (this.variant) {
            case 0: {
                TokenInfo tokenInfo = (TokenInfo) obj;
                // Placeholder indexes are 1-based and follow the column list above. For example,
                // index 6 is market_price, 11 is market_rating and 15 is market_total_supply.
                supportSQLiteStatement.bindLong(1, tokenInfo.getAssetId());
                supportSQLiteStatement.bindLong(2, tokenInfo.getDecimals());
                List<String> assetsId = tokenInfo.getAliases();
                supportSQLiteStatement.bindString(3, BigIntegerConverter.fromList(assetsId));
                supportSQLiteStatement.bindString(4, tokenInfo.getName());
                supportSQLiteStatement.bindString(5, tokenInfo.getShortName());
                BigDecimal value = tokenInfo.getMinAmount();
                String bigdecimal = BigIntegerConverter.fromBigDecimal(value);
                // A null from the converter is written as SQL NULL. Readers then reject a NULL
                // market_price but accept NULL in the last four amount columns.
                if (bigdecimal == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, bigdecimal);
                }
                // The float growth values are widened to double, the only floating type the
                // statement accepts.
                supportSQLiteStatement.bindDouble(7, tokenInfo.getMinFeeRate());
                supportSQLiteStatement.bindDouble(8, tokenInfo.getMaxFeeRate());
                supportSQLiteStatement.bindString(9, tokenInfo.getDarkIconUrl());
                supportSQLiteStatement.bindString(10, tokenInfo.getLightIconUrl());
                supportSQLiteStatement.bindLong(11, tokenInfo.getUpdatedAt());
                String balance = BigIntegerConverter.fromBigDecimal(tokenInfo.getBalance());
                if (balance == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, balance);
                }
                String price = BigIntegerConverter.fromBigDecimal(tokenInfo.getPrice());
                if (price == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, price);
                }
                String fiatValue = BigIntegerConverter.fromBigDecimal(tokenInfo.getFiatValue());
                if (fiatValue == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, fiatValue);
                }
                String change24h = BigIntegerConverter.fromBigDecimal(tokenInfo.getChange24h());
                if (change24h == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, change24h);
                }
                return;
            }
            default: {
                // Twelve placeholders, in the column order of the ton_tokens query.
                TokenBalance tokenBalance = (TokenBalance) obj;
                supportSQLiteStatement.bindLong(1, tokenBalance.getChainId());
                supportSQLiteStatement.bindString(2, tokenBalance.getContractAddress());
                // The balance at placeholder 3 is formatted through the owning DAO's converter
                // rather than a static one.
                BigIntegerBinder.bind(((TonTokenDaoImpl) this.owner).converter, tokenBalance.getBalance(), supportSQLiteStatement, 3);
                supportSQLiteStatement.bindLong(4, tokenBalance.getDecimals());
                supportSQLiteStatement.bindString(5, tokenBalance.getName());
                supportSQLiteStatement.bindString(6, tokenBalance.getShortName());
                supportSQLiteStatement.bindLong(7, tokenBalance.getSortOrder());
                supportSQLiteStatement.bindLong(8, tokenBalance.getTimestamp());
                supportSQLiteStatement.bindString(9, tokenBalance.getAssetId());
                supportSQLiteStatement.bindString(10, tokenBalance.getWalletAddress());
                supportSQLiteStatement.bindString(11, tokenBalance.getParentWalletId());
                supportSQLiteStatement.bindString(12, tokenBalance.getTokenContractCode());
                return;
            }
        }
    }
}
