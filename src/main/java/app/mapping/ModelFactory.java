package app.mapping;

import app.asset4.AssetAppearance;
import app.asset4.AssetColors;
import app.transaction3.EvmWallet;
import app.wallet.model.WalletAddress;
import db.AssetInfo;

import java.math.BigInteger;
import java.util.List;

public final class ModelFactory {
    /** The coin family of a stored asset (its family column: "evm", "eth" ...), as the first commit's evm.EvmDataGateway gives its wallets. */
    public static app.asset4.CoinType assetType(AssetInfo asset) {
        return app.asset4.CoinType.Companion.fromValue(asset.getFamily());
    }

    /**
     * Returns null unless all four colour fields are set, so the caller gets either a full pair of
     * dark and light colours or none.
     */
    public static AssetAppearance toPairModel(AssetInfo assetInfo) {
        Integer num = assetInfo.getDarkBackground();
        if (num == null || assetInfo.getDarkAngle() == null || assetInfo.getLightBackground() == null || assetInfo.getLightAngle() == null) {
            return null;
        }
        AssetColors assetColors = new AssetColors(num.intValue(), assetInfo.getDarkAngle().intValue(), (List) assetInfo.getDarkForeground());
        AssetColors assetColors2 = new AssetColors(assetInfo.getLightBackground().intValue(), assetInfo.getLightAngle().intValue(), (List) assetInfo.getLightForeground());
        return new AssetAppearance(assetColors, assetColors2, assetInfo.getParentAssetId(), assetInfo.getId());
    }

    /**
     * Copies the wallet's fields into a WalletAddress record; the given int is passed as its first
     * argument, and the payload comes from serialize rather than a stored field.
     */
    public static WalletAddress toRecordModel(EvmWallet evmWallet, int i) {
        String name = evmWallet.getName();
        String shortName = evmWallet.getShortName();
        String description = evmWallet.getDescription();
        int sorting = evmWallet.getSorting();
        String payload = evmWallet.serialize();
        String assetId = evmWallet.getAssetId();
        String address = evmWallet.getAddress();
        BigInteger availableBalance = evmWallet.getAvailableBalance();
        int decimals = evmWallet.getDecimals();
        BigInteger blockHeight = evmWallet.getBlockHeight();
        long lastSyncTime = evmWallet.getLastSyncTime();
        long chainId = evmWallet.getChainId();
        return new WalletAddress(i, address, availableBalance, decimals, blockHeight, name, shortName, description, sorting, lastSyncTime, payload, assetId, chainId);
    }
}
