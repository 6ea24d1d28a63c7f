/*
 * Reconciles the user's wallet list with a list of configured coins, each of which carries a
 * hex-encoded address. run builds one wallet and asset pair per coin through buildForCoin, which
 * decodes and parses the address and passes the result to buildPair. buildPair chooses schemeMatch
 * (token wallets) when the parsed address has a scheme, and payloadMatch (chain wallets)
 * otherwise; each looks up a catalogue Asset in assets and builds the matching Wallet subtype. The
 * pairs are then ordered with TokenFirstComparator and applied in that order: existing wallets are
 * refreshed in place and the rest go to walletController.fetchBalance. Finally every original
 * wallet that no built pair matches is removed, so the three phases must run in this sequence.
 */
package app.wallet.sync

import app.settings.model.CoinEntry
import address.AddressType
import address.model.ParsedAddress
import address.model.ParsedParams
import address.model.ParsedScheme
import address.model.PayloadType
import address.parser.AddressParser
import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.ada.TokenAsset
import app.alerts2.Config
import app.approve.ApproveResponseMapper
import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.coin.CoinUtils
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.ton2.TonToken
import app.ton2.TonWallet
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import bits.HexCodec
import kotlin.NoWhenBranchMatchedException as k_2
import kotlinx.coroutines.rx3.await
import java.math.BigDecimal
import java.math.BigInteger
import ripple.RippleWallet
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions

/**
 * coins is the input to reconcile, wallets is the current wallet snapshot, and assets is the
 * catalogue searched by every builder. useCase supplies settingsRepository and walletController.
 * wallets is read as given and never refreshed here, so wallets created during run are not in it.
 */
class UpdateWalletsCoroutine(
     val coins: List<Config.Coin>,
     val wallets: List<Wallet>,
     val assets: List<Asset>,
     val useCase: FetchConfigUseCase
) {
    /**
     * Suspends while each new wallet's fetchBalance call completes, so the pairs are handled one
     * at a time in sorted order.
     */
    suspend fun run() {
        // Keeps coin order. A coin whose address fails any check in buildForCoin adds nothing
        // here, so a wallet it used to back becomes a removal candidate in the last loop.
        val resultList = mutableListOf<Pair<Wallet, Asset>>()
        for (coin in this.coins) {
            val ftp = buildForCoin(coin)
            if (ftp != null) resultList.add(ftp)
        }
        // sortedWith is stable: it sorts only on whether each asset's category is TOKEN, compared
        // through CoinUtils.compareNullable, and pairs with the same flag keep their coin order.
        for (entry in resultList.sortedWith(TokenFirstComparator())) {
            val (wallet, asset) = entry
            // Uses the first existing wallet whose matches accepts the built one. Any further
            // matching duplicates in wallets are left unchanged by this loop.
            val existing = wallets.firstOrNull { it.matches(wallet) }
            if (existing != null) {
                existing.assetId = asset.identifier
                existing.name = asset.name
                existing.shortName = asset.shortName
                // The built wallet's sorting was copied from coin.sorting in buildForCoin, so the
                // configured order replaces the stored one.
                existing.sorting = wallet.sorting
                useCase.settingsRepository.resolveAddresses(existing, true)
            } else {
                // await suspends until the Rx result arrives. An error is rethrown here, which
                // ends run before any later pair and before the removal loop.
                useCase.walletController.fetchBalance(asset, wallet.sorting).await()
            }
        }
        // remove wallets that no longer match any configured coin
        for (wallet in this.wallets) {
            // If coins is empty or every coin fails to build, resultList is empty, and every
            // wallet in the snapshot is removed.
            if (!resultList.any { pair -> pair.first.matches(wallet) }) {
                useCase.walletController.removeWallet(wallet)
            }
        }
    }

    /**
     * Returns null when the address is empty, has the wrong first byte, fails to parse or resolves
     * to no asset. Otherwise it returns the pair with display fields and sorting taken from the
     * coin and asset.
     */
    private fun buildForCoin(coin: Config.Coin): Pair<Wallet, Asset>? {
        // The empty check must come first, because indexing the decoded bytes at position zero
        // needs at least one byte.
        if (coin.address.isEmpty()) return null
        // and 255 turns the signed byte into the range 0..255: a first byte of 0x01 gives 1 and
        // continues, while 0xFF gives 255 (not -1) and is rejected.
        if ((HexCodec.decode(coin.address)[0].toInt() and 255) != 1) return null
        val parsed = AddressParser().parse(coin.address) ?: return null
        val (wallet, asset) = buildPair(parsed) ?: return null
        // These assignments override whatever the builder set. For example, the sorting of 999
        // passed to several constructors is replaced here by coin.sorting.
        wallet.name = asset.name
        wallet.shortName = asset.shortName
        // A null description is stored as an empty string.
        wallet.description = coin.description ?: ""
        wallet.sorting = coin.sorting
        wallet.assetId = asset.identifier
        return Pair(wallet, asset)
    }

    private fun buildPair(parsed: ParsedAddress): Pair<Wallet, Asset>? {
        val scheme = parsed.scheme
        // A scheme takes precedence: when it is present, the payload is never examined.
        if (scheme != null) return schemeMatch(scheme, parsed.params)
        return payloadMatch(parsed.payload, parsed.params)
    }

    private fun schemeMatch(scheme: ParsedScheme, params: ParsedParams?): Pair<Wallet, Asset>? {
        val identifier = scheme.identifier()
        // The branches depend on the enum ordinal, so reordering the chainType enum changes which
        // builder runs. Ordinal 0 yields null, and ordinals outside 0..6 throw
        // NoWhenBranchMatchedException.
        when (scheme.chainType().ordinal) {
            0 -> return null
            1 -> {
                val reader = params?.chainRef() ?: return null
                val chainId = reader.readLong()
                // The contract prefix comparison ignores case, and the asset's evm chainId must
                // equal the chainId read from params. The first asset that satisfies all
                // conditions wins.
                val asset = assets.firstOrNull { asset ->
                    (asset.family == CoinType.ETH || asset.family == CoinType.EVM) && asset.contract.startsWith(identifier, true) && asset.evm?.chainId == chainId
                } ?: return null
                // The chain's own asset is found separately through
                // ApproveResponseMapper.matchesChain. Its toCellBytes result becomes the token's
                // parentWalletId, and no chain asset means no token.
                val chain = assets.firstOrNull { ApproveResponseMapper.matchesChain(it, chainId) } ?: return null
                val evm = asset.evm ?: return null
                val lightLogo = asset.lightLogo ?: ""
                val darkLogo = asset.darkLogo ?: ""
                val parentCoin = chain.toCellBytes()
                val icons = evm.icons
                return Pair(
                    EvmErc20Token(assetId = asset.identifier, contractAddress = identifier, name = asset.name, shortName = asset.shortName, decimals = asset.decimals, lightIconUrl = lightLogo, darkIconUrl = darkLogo, chainId = chainId, familyShortName = evm.familyName, familyFullName = evm.familyFullName, parentWalletId = parentCoin, additionalIcons = icons, assetAppearance = asset.appearance),
                    asset
                )
            }
            // Cardano tokens also match the contract prefix without regard to case. Their
            // additionalIcons come from the Cardano WALLET asset, while the name, decimals and
            // logos come from the token asset.
            2 -> {
                val token = assets.firstOrNull { asset ->
                    asset.family == CoinType.CARDANO && asset.category == AssetCategory.TOKEN && asset.contract.startsWith(identifier, true)
                } ?: return null
                val type = assets.firstOrNull { asset -> asset.family == CoinType.CARDANO && asset.category == AssetCategory.WALLET } ?: return null
                val lightLogo = token.lightLogo ?: ""
                val darkLogo = token.darkLogo ?: ""
                val logos = type.logos
                val contract = token.contract
                val defaultFee = TokenAsset(contract)
                val era = FixedFeeOption.Era.SHELLY
                return Pair(
                    CardanoToken(name = token.name, shortName = token.shortName, decimals = token.decimals, lightIconUrl = lightLogo, darkIconUrl = darkLogo, assetId = token.identifier, asset = defaultFee, addressType = era, assetAppearance = token.appearance, additionalIcons = logos),
                    token
                )
            }
            // From here on the prefix match is case-sensitive, unlike the EVM and Cardano
            // branches. The parentWalletId is derived from the family's WALLET asset.
            3 -> {
                val token = assets.firstOrNull { asset ->
                    asset.category == AssetCategory.TOKEN && asset.family == CoinType.TRX && asset.contract.startsWith(identifier, false)
                } ?: return null
                val type = assets.firstOrNull { asset -> asset.category == AssetCategory.WALLET && asset.family == CoinType.TRX } ?: return null
                val parentCoin = type.toCellBytes()
                val logos = type.logos
                val lightLogo = token.lightLogo ?: ""
                val darkLogo = token.darkLogo ?: ""
                val contract = token.contract
                return Pair(
                    Trc20Token(name = token.name, shortName = token.shortName, lightIconUrl = lightLogo, darkIconUrl = darkLogo, assetId = token.identifier, decimals = token.decimals, sorting = 999, description = "", additionalIcons = logos, assetAppearance = token.appearance, parentWalletId = parentCoin, contractAddress = contract),
                    token
                )
            }
            4 -> {
                val token = assets.firstOrNull { asset ->
                    asset.category == AssetCategory.TOKEN && asset.family == CoinType.SOLANA && asset.contract.startsWith(identifier, false)
                } ?: return null
                val type = assets.firstOrNull { asset -> asset.category == AssetCategory.WALLET && asset.family == CoinType.SOLANA } ?: return null
                val parentCoin = type.toCellBytes()
                val logos = type.logos
                val lightLogo = token.lightLogo ?: ""
                val darkLogo = token.darkLogo ?: ""
                val contract = token.contract
                return Pair(
                    SolanaToken(name = token.name, shortName = token.shortName, lightIconUrl = lightLogo, darkIconUrl = darkLogo, assetId = token.identifier, decimals = token.decimals, sorting = 999, description = "", additionalIcons = logos, assetAppearance = token.appearance, parentWalletId = parentCoin, contractAddress = contract),
                    token
                )
            }
            // This branch ends in null whether or not a token is found, and the result of its
            // second lookup is discarded.
            5 -> {
                val token = assets.firstOrNull { asset ->
                    asset.category == AssetCategory.TOKEN && asset.family == CoinType.SOLANA && asset.contract.startsWith(identifier, false)
                } ?: return null
                assets.firstOrNull { asset -> asset.category == AssetCategory.WALLET && asset.family == CoinType.RIPPLE }
                return null
            }
            6 -> {
                val token = assets.firstOrNull { asset ->
                    asset.category == AssetCategory.TOKEN && asset.family == CoinType.TON && asset.contract.startsWith(identifier, false)
                } ?: return null
                val type = assets.firstOrNull { asset -> asset.category == AssetCategory.WALLET && asset.family == CoinType.TON } ?: return null
                val parentCoin = type.toCellBytes()
                val logos = type.logos
                val ton = token.ton
                val lightLogo = token.lightLogo ?: ""
                val darkLogo = token.darkLogo ?: ""
                val applicationId = BigDecimal.ZERO
                val applicationLists = BigDecimal.ZERO
                val rawBalance = BigInteger.ZERO
                val contract = token.contract
                // A TON TOKEN asset whose ton data is null throws NullPointerException here,
                // unlike the other missing lookups in this method, which return null.
                val walletContractCode = ton!!.walletContractCode
                return Pair(
                    TonToken(name = token.name, shortName = token.shortName, fiatName = "", fiatSymbol = "", fiatPrice = BigDecimal.ZERO, growth = BigDecimal.ZERO, decimals = token.decimals, sorting = 999, lastSyncTime = 0L, availableBalance = rawBalance, lightIconUrl = lightLogo, darkIconUrl = darkLogo, assetId = token.identifier, additionalIcons = logos, assetAppearance = token.appearance, contract = contract, walletContractCode = walletContractCode, parentWalletId = parentCoin),
                    token
                )
            }
            else -> throw k_2()
        }
    }

    /**
     * Builds a chain wallet from the payload's blockchain code. Codes 0, 4 and 6 yield null, and
     * codes outside 0..13 throw NoWhenBranchMatchedException.
     */
    private fun payloadMatch(payload: PayloadType, params: ParsedParams?): Pair<Wallet, Asset>? {
        when (payload.blockchain().code) {
            0, 4, 6 -> return null
            1 -> {
                // Only address kind codes 1 and 3 are accepted: 1 maps to P2PKH and 3 to P2WPKH,
                // and any other kind yields null.
                val addressType = when (payload.addressKind().code.toInt()) {
                    1 -> AddressType.P2PKH
                    3 -> AddressType.P2WPKH
                    else -> return null
                }
                val asset = assets.firstOrNull { asset ->
                    when (addressType.ordinal) {
                        0 -> asset.family == CoinType.BTC
                        1 -> asset.family == CoinType.BTC_SEGWIT
                        else -> throw k_2()
                    }
                } ?: return null
                // The 999 passed to the factory is overwritten by coin.sorting in buildForCoin.
                return Pair(BtcWallet.WalletFactory.fromAsset(999, asset), asset)
            }
            2 -> {
                val reader = params?.chainRef() ?: return null
                // Only the chain reference decides the asset: the first asset that matchesChain
                // accepts for this chainId is used.
                val chainId = reader.readLong()
                val asset = assets.firstOrNull { asset -> ApproveResponseMapper.matchesChain(asset, chainId) } ?: return null
                // If that asset has no evm data, this line throws NullPointerException. The
                // wallet's chainId is taken from evm.chainId, not from the value read from params.
                val evm = asset.evm!!
                val lightLogo = asset.lightLogo ?: ""
                val darkLogo = asset.darkLogo ?: ""
                val icons = evm.icons
                return Pair(
                    EvmWallet(assetId = asset.identifier, name = asset.name, shortName = asset.shortName, decimals = asset.decimals, sorting = 999, address = "", lightIconUrl = lightLogo, darkIconUrl = darkLogo, chainId = evm.chainId, familyName = evm.familyName, familyFullName = evm.familyFullName, additionalIcons = icons, assetAppearance = asset.appearance),
                    asset
                )
            }
            3 -> {
                // Most plain-chain branches pick the first asset of the family whose category is
                // WALLET and return null when there is none.
                val asset = assets.firstOrNull { asset -> asset.family == CoinType.BCH && asset.category == AssetCategory.WALLET } ?: return null
                return Pair(
                    BchWallet(assetId = asset.identifier, addressType = AddressType.P2PKH),
                    asset
                )
            }
            5 -> {
                val asset = assets.firstOrNull { asset -> asset.family == CoinType.DOGE && asset.category == AssetCategory.WALLET } ?: return null
                return Pair(
                    ChainOptions(assetId = asset.identifier, addressType = ChainOptions.AddressType.P2PKH),
                    asset
                )
            }
            7 -> {
                val asset = assets.firstOrNull { asset -> asset.family == CoinType.CARDANO && asset.category == AssetCategory.WALLET } ?: return null
                return Pair(
                    FixedFeeOption(assetId = asset.identifier, era = FixedFeeOption.Era.SHELLY),
                    asset
                )
            }
            8 -> {
                val asset = assets.firstOrNull { asset -> asset.family == CoinType.LTC_SEGWIT && asset.category == AssetCategory.WALLET } ?: return null
                return Pair(
                    LtcWallet(assetId = asset.identifier, addressType = AddressType.P2WPKH),
                    asset
                )
            }
            9 -> {
                val asset = assets.firstOrNull { asset -> asset.family == CoinType.XDC && asset.category == AssetCategory.WALLET } ?: return null
                return Pair(
                    XdcWallet(address = "", assetId = asset.identifier),
                    asset
                )
            }
            10 -> {
                val asset = assets.firstOrNull { asset -> asset.family == CoinType.TRX && asset.category == AssetCategory.WALLET } ?: return null
                return Pair(
                    TronWallet(name = asset.name, shortName = asset.shortName, assetId = asset.identifier, decimals = asset.decimals, isCashback = asset.isCashback, address = ""),
                    asset
                )
            }
            // Solana and Ripple choose their asset with ApproveResponseMapper.isMainAsset instead
            // of checking the WALLET category.
            11 -> {
                val asset = assets.firstOrNull { asset -> asset.family == CoinType.SOLANA && ApproveResponseMapper.isMainAsset(asset) } ?: return null
                return Pair(
                    SolanaWallet(name = asset.name, shortName = asset.shortName, assetId = asset.identifier, decimals = asset.decimals, isCashback = asset.isCashback, address = ""),
                    asset
                )
            }
            12 -> {
                val asset = assets.firstOrNull { asset -> asset.family == CoinType.RIPPLE && ApproveResponseMapper.isMainAsset(asset) } ?: return null
                return Pair(
                    RippleWallet.WalletFactory.create(999, asset),
                    asset
                )
            }
            13 -> {
                val asset = assets.firstOrNull { asset -> asset.family == CoinType.TON && asset.category == AssetCategory.WALLET } ?: return null
                return Pair(
                    TonWallet(assetId = asset.identifier, name = asset.name, shortName = asset.shortName, decimals = asset.decimals, sorting = 999, lightIconUrl = asset.lightLogo ?: "", darkIconUrl = asset.darkLogo ?: ""),
                    asset
                )
            }
            else -> throw k_2()
        }
    }

    /**
     * Orders pairs only by whether the asset category is TOKEN. Which side comes first is decided
     * by CoinUtils.compareNullable on the two booleans.
     */
    class TokenFirstComparator : Comparator<Pair<Wallet, Asset>> {
        override fun compare(o1: Pair<Wallet, Asset>, o2: Pair<Wallet, Asset>): Int {
            return CoinUtils.compareNullable(o1.second.category == AssetCategory.TOKEN, o2.second.category == AssetCategory.TOKEN)
        }
    }
}
