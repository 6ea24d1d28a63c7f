package wallet.selector.sort

import wallet.selector.AssetNorroNexDataModel

/**
 * Orders the asset network chooser's rows (app.wallet4.WalletAssetMapper) by the family name each row shows: its parent
 * asset's EVM family name, else the parent asset's name; case is ignored.
 */
class NetworkFamilyComparator : Comparator<AssetNorroNexDataModel> {
    override fun compare(first: AssetNorroNexDataModel, second: AssetNorroNexDataModel): Int =
        String.CASE_INSENSITIVE_ORDER.compare(familyName(first), familyName(second))

    private fun familyName(row: AssetNorroNexDataModel): String = row.parentAsset.evm?.familyFullName ?: row.parentAsset.name
}
