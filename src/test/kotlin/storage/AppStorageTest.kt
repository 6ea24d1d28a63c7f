/*
 * Checks how AppStorage turns a stored AssetInfo row into the asset model: text columns become
 * enums, the chain id becomes the evm section, and the colour lists become int lists.
 */
package storage

import app.asset4.AssetCategory
import app.asset4.CoinType
import db.AssetInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AppStorageTest {
    /**
     * Only the chain id and the dark angle vary between tests; every other column is fixed.
     */
    private fun info(chainId: Long?, darkAngle: Int?) = AssetInfo(
        "usdt-eth", "Tether", "USDT", 6, "0xdac17f958d2ee523a2206206994597c13d831ec7", "EVM", "TOKEN", "d.png", "l.png", 3,
        false, chainId, "ethereum", "cd.png", "cl.png", "ETH", "Ethereum", "eth", "ACTIVE", "Ethereum", null,
        darkAngle, 0x112233, listOf("-16777216", "255"), 90, 0x445566, listOf("1"),
    )

    @Test
    fun aStoredAssetRowBecomesTheAssetModel() {
        val asset = AppStorage.toAsset(info(chainId = 1, darkAngle = 45))
        assertEquals("usdt-eth", asset.identifier)
        assertEquals(CoinType.EVM, asset.family)
        assertEquals(AssetCategory.TOKEN, asset.category)
        assertEquals(1L, asset.evm!!.chainId)
        // The stored strings parse to ints in their order.
        assertEquals(listOf(-16777216, 255), asset.appearance!!.dark.foreground)
        assertEquals(45, asset.appearance!!.dark.angle)
    }

    @Test
    fun anAssetWithoutChainOrAppearanceRowHasNeither() {
        // Null chain id gives no evm section, and a null dark angle drops the whole appearance
        // even though the other colour columns are set.
        val asset = AppStorage().toAsset(info(chainId = null, darkAngle = null))
        assertNull(asset.evm)
        assertNull(asset.appearance)
    }
}
