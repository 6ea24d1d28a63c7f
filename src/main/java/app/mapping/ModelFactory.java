package app.mapping;

import app.asset4.AssetAppearance;
import app.asset4.AssetColors;
import app.transaction3.EvmWallet;
import app.wallet.model.WalletAddress;
import db.AssetInfo;

import java.math.BigInteger;
import java.util.List;

public final class ModelFactory {
    /**
     * Returns null unless all four colour fields are set, so the caller gets either a full pair of
     * dark and light colours or none.
     */
    public static AssetAppearance toPairModel(AssetInfo assetInfo) {
        Integer num = assetInfo.darkBackground;
        if (num == null || assetInfo.darkForeground == null || assetInfo.lightBackground == null || assetInfo.lightForeground == null) {
            return null;
        }
        AssetColors assetColors = new AssetColors(num.intValue(), assetInfo.darkForeground.intValue(), (List) assetInfo.darkAngle);
        AssetColors assetColors2 = new AssetColors(assetInfo.lightBackground.intValue(), assetInfo.lightForeground.intValue(), (List) assetInfo.lightAngle);
        return new AssetAppearance(assetColors, assetColors2, assetInfo.baseAssetCode, assetInfo.id);
    }

    /**
     * Copies the wallet's fields into a WalletAddress record; the given int is passed as its first
     * argument, and the payload comes from encodePayload rather than a stored field.
     */
    public static WalletAddress toRecordModel(EvmWallet evmWallet, int i) {
        String name = evmWallet.name;
        String shortName = evmWallet.shortName;
        String description = evmWallet.description;
        int sorting = evmWallet.sorting;
        String payload = evmWallet.encodePayload();
        String assetId = evmWallet.assetId;
        String address = evmWallet.address;
        BigInteger availableBalance = evmWallet.availableBalance;
        int decimals = evmWallet.decimals;
        BigInteger blockHeight = evmWallet.blockHeight;
        long lastSyncTime = evmWallet.lastSyncTime;
        long chainId = evmWallet.chainId;
        return new WalletAddress(i, address, availableBalance, decimals, blockHeight, name, shortName, description, sorting, lastSyncTime, payload, assetId, chainId);
    }
}
