/*
 * Checks that serialize() on wallet objects equals toCellBytes() of an Asset built with the same
 * family, category, asset id and contract. It covers a TRON coin wallet, a TRC-20 token and an EVM
 * token whose contract is given in mixed case. The start of the coin key is also checked as hex
 * text.
 */
package app.wallet10

import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.AssetStatus
import app.asset4.CoinType
import app.asset4.Evm
import app.media.ImageUrls
import app.transaction3.EvmErc20Token
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/**
 * The wallet key (Wallet.serialize): the wallet made for an asset has the asset's key
 * (Asset.toCellBytes), which the wallet tables, the sync and the backend's wallet config use.
 */
class WalletKeyTest {

    /**
     * Every asset here has the id "asset-id", which matches the wallets' assetId, so only family,
     * category, contract and Evm data can differ.
     */
    private fun asset(family: CoinType, category: AssetCategory, contract: String = "", evm: Evm? = null) = Asset(
        "name", "SN", 6, contract, family, category, null, null, "asset-id", 0, false, evm, "", null,
        AssetStatus.ACTIVE, "", null
    )

    @Test
    fun coinWalletKeyIsItsAssetKey() {
        val wallet = TronWallet(name = "Tron", shortName = "TRX", assetId = "asset-id", decimals = 6, address = "T1")
        assertEquals(asset(CoinType.TRX, AssetCategory.WALLET).toCellBytes(), wallet.serialize())
        // Version 1, key block 0, then the block length as a little-endian short.
        assertEquals("0100" + "%02x00".format(wallet.idBytes.size), wallet.serialize().substring(0, 8))
    }

    @Test
    fun tokenKeyAddsTheContractToTheChainKey() {
        val contract = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t"
        val token = Trc20Token("Tether", "USDT", description = "", assetId = "asset-id", decimals = 6, sorting = 1,
            lightIconUrl = "", darkIconUrl = "", additionalIcons = null, assetAppearance = null,
            parentWalletId = "w", contractAddress = contract)
        assertEquals(asset(CoinType.TRX, AssetCategory.TOKEN, contract).toCellBytes(), token.serialize())
        // The same family with WALLET category and no contract yields another key, so the contract
        // and category do change the key.
        assertNotEquals(asset(CoinType.TRX, AssetCategory.WALLET).toCellBytes(), token.serialize())
    }

    @Test
    fun evmTokenKeyCarriesTheChainIdAndLowerCaseContract() {
        val token = EvmErc20Token("0xAbCdEf0000000000000000000000000000000001", "Token", "TKN", assetId = "asset-id",
            decimals = 18, lightIconUrl = "", darkIconUrl = "", chainId = 56, familyShortName = "BSC",
            familyFullName = "BNB Chain", parentWalletId = "w")
        val evm = Evm(56, "BSC", ImageUrls(null, null), "BSC", "BNB Chain")
        // The expected asset holds the lower-cased contract and chain 56, so a match shows that
        // serialize lower-cases the token's mixed-case contract.
        assertEquals(asset(CoinType.EVM, AssetCategory.TOKEN, "0xabcdef0000000000000000000000000000000001", evm).toCellBytes(),
            token.serialize())
    }
}
