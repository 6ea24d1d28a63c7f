/*
 * Serves two roles. As a class data finder, it resolves a class id to deserialized Kotlin class
 * data through the held class finder and descriptor resolver. As an RxJava function, its case
 * index selects between three jobs: restarting a Litecoin address sync after an error, turning a
 * Solana transfer list into transactions for one token, and extracting an address group and amount
 * from a response. Primary and secondary are cast differently per role and case, so each instance
 * needs the pair its case expects.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet
import app.bundle.toBigIntegerOrZero
import app.bundle.zipPairSafe
import app.gateway.BitcoinWalletRepository
import app.mapper.TransactionGroupMapper
import app.shimmer.CollectionUtils
import app.transaction4.SolanaToken
import app.transaction4.SolanaTokenTransaction
import dto.AddressGroupDto
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.rx3.rxSingle
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.utils.DeserializationHelpersKt
import app.wallet.litecoin.LtcSyncByAddressees.Addresses
import app.errors.ApiException
import solana.data.SolanaTransfer

class LitecoinClassResolver(
    private val caseIndex: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : Function<Any, Any>, ClassDataFinder {

    /**
     * Finds the Kotlin class using the metadata version from the resolver's configuration, or its
     * default. Returns null when the finder has no class for the id; otherwise returns the data
     * the resolver reads from the found class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val moduleDescriptor = (secondary as DeserializedDescriptorResolver).components
        val findClassInModule = DeserializationHelpersKt.jvmMetadataVersionOrDefault(moduleDescriptor.configuration)
        val resolveTopLevelClass = KotlinClassFinderKt.findKotlinClass(primary as KotlinClassFinder, classId, findClassInModule) ?: return null
        // Class id comparison; the result is not used.
        resolveTopLevelClass.classId.equals(classId)
        return (secondary as DeserializedDescriptorResolver).`readClassData$descriptors_jvm`(resolveTopLevelClass)
    }

    override fun apply(t1: Any): Any {
        when (caseIndex) {
            0 -> {
                // The error is only cast, never read, so any error leads to the same full address
                // resync for the held wallet's address type.
                t1 as Throwable
                val useCase = primary as LtcDependencies
                val repository = useCase.repository
                val ltcWallet = secondary as LtcWallet
                val addressType = ltcWallet.addressType
                // Both address lists load as coroutines inside Singles and are combined by
                // LtcLambdaAdapter. The combined value is then treated as a Single of Addresses
                // and flattened.
                return zipPairSafe(
                    rxSingle {
                        repository.getAllAddressesCoroutine(addressType)
                    }.map(CompositeFunction(0, repository, addressType)),
                    rxSingle {
                        repository.getAllAddressesAltCoroutine(addressType)
                    }.map(LtcSyncLambdas(0, repository, addressType)),
                    LtcLambdaAdapter(repository, 0)
                ).flatMap { it as SingleSource<Addresses> }
                    .flatMap(CompletableSyncMapper(repository, ltcWallet))
                    .flatMap(AddressSyncMapper(repository, ltcWallet))
                    .flatMap(WalletInfoUpdater(repository))
                    .flatMap(SyncDependencies(repository, ltcWallet))
            }
            1 -> {
                val list = t1 as List<*>
                val solanaToken = secondary as SolanaToken
                // Keeps only token transfers whose contract address matches the held token,
                // dropping other transfer kinds; an empty or unmatched list gives an empty list.
                return list.filterIsInstance<SolanaTransfer.TokenTransfer>()
                    .filter { transfer ->
                        transfer.contractAddress == solanaToken.contractAddress
                    }
                    .map { tokenTransfer: SolanaTransfer.TokenTransfer ->
                        SolanaTokenTransaction(
                            tokenTransfer.transferId,
                            solanaToken.shortName,
                            solanaToken.fiatName,
                            BigDecimal.ZERO,
                            tokenTransfer.blockTime,
                            tokenTransfer.addressFrom,
                            tokenTransfer.addressTo,
                            BigDecimal.ZERO,
                            BigInteger.TEN,
                            solanaToken.fiatSymbol,
                            tokenTransfer.token,
                            solanaToken.lightIconUrl,
                            solanaToken.darkIconUrl,
                            solanaToken.symbol,
                            solanaToken.name,
                            solanaToken.assetId,
                            tokenTransfer.contractAddress,
                            tokenTransfer.amount,
                            solanaToken.decimals,
                            tokenTransfer.fee,
                            "",
                            0,
                            ""
                        )
                    }
            }
            else -> {
                val addressGroupDto = t1 as AddressGroupDto
                // A group with null addresses fails the stream with ApiException instead of being
                // mapped.
                if (addressGroupDto.addresses == null) {
                    throw ApiException(null, 7)
                } else {
                    val bitcoinWalletRepository = primary as BitcoinWalletRepository
                    val groupMapper = bitcoinWalletRepository.transactionGroupMapper
                    val addressType = secondary as String
                    // The first lookup only verifies that a matching group exists.
                    TransactionGroupMapper.toAddressGroups(
                        addressGroupDto,
                        CollectionUtils.wrapSingleton(addressType)
                    )
                        .first()
                    // first throws NoSuchElementException when no group matches the address type.
                    // The amount is converted by toBigIntegerOrZero.
                    return Pair(
                        first = TransactionGroupMapper.toAddressGroups(
                            addressGroupDto,
                            CollectionUtils.wrapSingleton(addressType)
                        )
                            .first(),
                        second = toBigIntegerOrZero(addressGroupDto.amount)
                    )
                }
            }
        }
    }
}
