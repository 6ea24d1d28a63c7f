/*
 * Parses hex wallet identifiers into a ParsedAddress and also hosts several unrelated static
 * helpers. parseWalletId decodes the hex, checks the version byte, walks the header-prefixed
 * blocks in one pass, and builds the result from the first BaseBlock, ParsedParams and
 * ParsedScheme found; parse simply forwards to it from an instance. An instance also acts as an Rx
 * Function that maps an AssetInfo through AppStorage.read, and as a Firebase ComponentFactory
 * built from the container's Context. The remaining helpers load a class by name, build a
 * star-projection type for a type parameter, and switch the app locale.
 */
package app.wallet.id

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as Z_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters as i_2
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as u_2
import com.google.firebase.components.ComponentContainer as A_2
import com.google.firebase.components.ComponentFactory
import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import bits.HexCodec
import db.AssetInfo
import io.reactivex.rxjava3.functions.Function
import storage.AppStorage
import wallet_id_v1.BaseBlock
import wallet_id_v1.Block
import wallet_id_v1.EmptyBlock
import wallet_id_v1.ParsedAddress
import wallet_id_v1.ParsedParams
import wallet_id_v1.ParsedScheme
import kotlin.reflect.jvm.internal.impl.types.KotlinType as C_2
import wp.Q_2
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor as m0_2
import kotlin.reflect.jvm.internal.impl.types.Variance as r0_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import app.support2.ApproveResponseMapper
import java.nio.ByteBuffer
import java.security.AccessController
import java.util.Locale

class AddressParser() : Function<AssetInfo, String>, ComponentFactory<Any> {

    constructor(i: Int) : this()

    override fun apply(obj: AssetInfo): String {
        return AppStorage.read(obj)
    }

    override fun create(container: A_2): Any {
        return R6.n_2(container.get(Context::class.java))
    }

    /** [parseWalletId] as wallets.WalletProvider and the transaction details call it, on an instance. */
    fun parse(walletId: String): ParsedAddress? = parseWalletId(walletId)

    companion object {
        // Version byte 1, then blocks of: type byte, little-endian 16-bit payload length, payload
        @JvmStatic
        fun parseWalletId(wId: String): ParsedAddress? {
            val data = HexCodec.decode(wId)

            // An empty input and any first byte other than 1 are both rejected before any block is
            // read.
            if (data.isEmpty() || data[0] != 1.toByte()) {
                return null
            }

            // Block offsets below index into this copy, which lacks the version byte, while the
            // returned address is re-encoded from the full data and so keeps it.
            var current = data.drop(1).toByteArray()
            val blocks = mutableListOf<Block>()

            // from and till always hold the same offset, the start of the next block header; the
            // loop acts only when i reaches it and passes over payload bytes.
            var from = 0
            var till = 0

            for ((i, byte) in current.withIndex()) {
                if (i == from) {
                    // A header needs three bytes, so a trailing fragment of one or two bytes fails
                    // the whole parse.
                    if (from + 3 > current.size) {
                        return null
                    }
                    // Bytes 2 and 1 are read big-endian, which decodes the little-endian length;
                    // the 0xFFFF mask keeps it unsigned and the 3 covers the header. Example:
                    // header 00 02 00 gives length 2 and blockLen 5.
                    val blockLen = (ByteBuffer.wrap(byteArrayOf(current[from + 2], current[from + 1])).short.toInt() and 0xFFFF) + 3
                    // A block whose stated length runs past the end fails the parse rather than
                    // being cut short.
                    if (till + blockLen > current.size) {
                        return null
                    }
                    // Each block object receives its three header bytes along with the payload.
                    val blockData = ByteArray(blockLen)
                    current.copyInto(blockData, startIndex = till, endIndex = till + blockLen)

                    // An unknown type byte yields null.
                    blocks += when (blockData[0].toInt()) {
                        0 -> BaseBlock(blockData)
                        1 -> ParsedParams(blockData)
                        2 -> EmptyBlock()
                        3 -> ParsedScheme(blockData)
                        else -> return null
                    }
                    from = i + blockLen
                    till += blockLen
                }
            }

            // Input with no BaseBlock yields null; with several, the first wins.
            val payloadType = blocks.firstOrNull { it is BaseBlock } as? BaseBlock ?: return null
            val needed = blocks.any { it is EmptyBlock }
            val params = blocks.filterIsInstance<ParsedParams>().firstOrNull()
            val scheme = blocks.filterIsInstance<ParsedScheme>().firstOrNull()
            val address = HexCodec.encode(data)

            return ParsedAddress(payloadType, params, scheme, address)
        }

        @JvmStatic
        fun loadClassByName(name: String): Class<*>? = try {
            // A null class loader falls back to the privileged ClassLoadAction; a
            // ClassNotFoundException from either path yields null.
            Fr.b_2::class.java.classLoader?.loadClass(name)
                ?: @Suppress("DEPRECATION") AccessController.doPrivileged(ClassLoadAction(name)) as Class<*>?
        } catch (e: ClassNotFoundException) {
            null
        }

        @JvmStatic
        fun createStarProjection(typeParameter: Z_2): C_2 {
            // A class-like declaration supplies its type constructor's parameters and a function
            // supplies its own type parameters; any other container throws.
            val declaration = typeParameter.getContainingDeclaration()
            return when (declaration) {
                is i_2 -> {
                    val typeConstructors = declaration.getTypeConstructor().getParameters().map { it.getTypeConstructor() }
                    val upperBounds = typeParameter.getUpperBounds()
                    val builtIns = DescriptorUtilsKt.getBuiltIns(typeParameter)
                    // Substitutes into the first upper bound with out variance, using the
                    // built-ins' default bound when the result is null; a parameter with no upper
                    // bounds makes first() throw.
                    m0_2.create(Q_2(typeConstructors)).substitute(upperBounds.first(), r0_2.OUT_VARIANCE)
                        ?: builtIns.getDefaultBound()
                }
                is u_2 -> {
                    val typeConstructors = declaration.getTypeParameters().map { it.getTypeConstructor() }
                    val upperBounds = typeParameter.getUpperBounds()
                    val builtIns = DescriptorUtilsKt.getBuiltIns(typeParameter)
                    m0_2.create(Q_2(typeConstructors)).substitute(upperBounds.first(), r0_2.OUT_VARIANCE)
                        ?: builtIns.getDefaultBound()
                }
                else -> throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
            }
        }

        @JvmStatic
        fun setAppLocale(context: Context, locale: Locale) {
            // The JVM default locale is set even when the configuration already matches and the
            // method returns early.
            Locale.setDefault(locale)
            val res = context.resources
            val config = res.configuration

            // Skips the update when the configuration's locale, as read by getLocaleCompat,
            // already equals the requested one.
            if (ApproveResponseMapper.getLocaleCompat(config) == locale) {
                return
            }

            // A copy is edited so the resources' live configuration changes only through
            // updateConfiguration.
            val configuration = Configuration(res.configuration)
            // The requested locale goes first, followed by the system default locales
            val locales = linkedSetOf(locale)
            val defaultLocales = LocaleList.getDefault()
            locales.addAll(List(defaultLocales.size()) { defaultLocales[it] })
            configuration.setLocales(LocaleList(*locales.toTypedArray()))

            res.updateConfiguration(configuration, res.displayMetrics)
        }
    }
}
