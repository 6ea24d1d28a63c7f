/*
 * Shared helpers: Koin lookups for Application and Context, theme and color math, copying, random
 * filling and byte packing of 2D and 3D short arrays, an okio text check, a biometric-set summary,
 * Long-to-Int saturation and a serialization error. The array helpers come in sets that must agree
 * on element order. random2dShortArray, toByteArray2d and fillFrom2d walk columns outer and rows
 * inner. random3dShortArray, toByteArray3d and fillFrom3d walk row, then column, then layer, so
 * bytes written by one can be read back by another. Every cell holds an unsigned byte value from 0
 * to 255.
 */
package app.util

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.View
import app.biometric.BiometricType as BiometricMethod
import okio.Buffer as SegmentBuffer
import androidx.core.content.ContextCompat as ContextColors
import org.bouncycastle.util.Arrays as KeyEncoding
import java.security.SecureRandom as RandomBytes
import org.koin.core.error.NoDefinitionFoundException as ResolveException
import org.koin.core.scope.Scope as KoinScope
import androidx.core.graphics.ColorUtils as ColorMath
import app.models.BiometricType
import kotlin.reflect.KClass as TypeDescriptor
import kotlinx.serialization.SerializationException as SerializerLookupException
import com.google.android.material.resources.MaterialAttributes as ThemeAttributes
import java.io.EOFException

/**
 * Any failure of the Koin lookup, not only a missing definition, is rethrown as
 * NoDefinitionFoundException with a setup hint.
 */
fun KoinScope.getApplication(): Application {
    return try {
        get<Application>(Application::class, null)
    } catch (e: Exception) {
        throw ResolveException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

/**
 * Same lookup-and-rethrow pattern as getApplication, for the Context binding.
 */
fun KoinScope.getContext(): Context {
    return try {
        get<Context>(Context::class, null)
    } catch (e: Exception) {
        throw ResolveException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

/**
 * Each row is cloned through Bouncy Castle Arrays.clone, so writes to the result do not reach the
 * source rows.
 */
fun copy2dShortArray(array: Array<ShortArray>): Array<ShortArray> {
    return Array(array.size) { i -> KeyEncoding.clone(array[i]) }
}

fun copy3dShortArray(array: Array<Array<ShortArray>>): Array<Array<ShortArray>> {
    // Each plane is pre-sized from array[0], and the j loop also uses array[0].indices, so every
    // plane is treated as having the first plane's row count. An empty outer array returns an
    // empty result without touching array[0].
    val result = Array(array.size) { Array(array[0].size) { ShortArray(0) } }
    for (i in array.indices) {
        for (j in array[0].indices) {
            result[i][j] = KeyEncoding.clone(array[i][j])
        }
    }
    return result
}

/**
 * Scales the color's existing alpha rather than replacing it: alpha 200 with an alpha argument of
 * 128 gives 200*128/255 = 100 after integer division.
 */
fun applyAlpha(color: Int, alpha: Int): Int {
    val originalAlpha = Color.alpha(color)
    val newAlpha = originalAlpha * alpha / 255
    return ColorMath.setAlphaComponent(color, newAlpha)
}

/**
 * Clamps size into the range from minValue to 1073741823; for example, size 5 with minValue 16
 * gives 16. A minValue above the cap fails the require with IllegalArgumentException.
 */
fun clampToMaxCapacity(size: Int, minValue: Int): Int {
    val maxValue = 1073741823
    require(minValue <= maxValue) {
        String.format("min (%s) must be less than or equal to max (%s)", minValue, maxValue)
    }
    return minOf(maxOf(size, minValue), maxValue)
}

/**
 * Draws all bytes in one nextBytes call, then spreads them over size layers of y by x cells,
 * masking each byte to 0..255.
 */
fun random3dShortArray(random: RandomBytes, size: Int, y: Int, x: Int, reduceComplexity: Boolean): Array<Array<ShortArray>> {
    // With reduceComplexity only the upper triangle (yIndex <= xIndex) is filled.
    val totalSize = if (reduceComplexity) size * ((y + 1) * y / 2) else size * (x * y)
    // The triangle count (y+1)*y/2 equals the number of cells with yIndex <= xIndex when x equals
    // y: y = x = 3 gives 6 per layer, so size 2 draws 12 bytes.
    val randomBytes = ByteArray(totalSize)
    random.nextBytes(randomBytes)

    val result = Array(size) { Array(y) { ShortArray(x) } }
    var byteIndex = 0
    for (yIndex in 0 until y) {
        for (xIndex in 0 until x) {
            // The layer index is innermost, so consecutive bytes go to the same cell of successive
            // layers; toByteArray3d and fillFrom3d read in this order.
            for (sizeIndex in 0 until size) {
                // Skipped cells below the diagonal stay 0 and consume no byte.
                if (reduceComplexity && yIndex > xIndex) continue
                result[sizeIndex][yIndex][xIndex] = (randomBytes[byteIndex].toInt() and 0xFF).toShort()
                byteIndex++
            }
        }
    }
    return result
}

/**
 * Fills y*x cells from one nextBytes call in column-major order (xIndex outer), the order
 * toByteArray2d and fillFrom2d also use.
 */
fun random2dShortArray(random: RandomBytes, y: Int, x: Int): Array<ShortArray> {
    val randomBytes = ByteArray(y * x)
    random.nextBytes(randomBytes)

    val result = Array(y) { ShortArray(x) }
    var byteIndex = 0
    for (xIndex in 0 until x) {
        for (yIndex in 0 until y) {
            result[yIndex][xIndex] = (randomBytes[byteIndex].toInt() and 0xFF).toShort()
            byteIndex++
        }
    }
    return result
}

/**
 * Resolves the theme attribute or throws, passing the view's class name for the error message. A
 * nonzero resourceId means the attribute points at a color resource, which is loaded through
 * ContextCompat. Zero means data already holds the packed color.
 */
fun getThemeColor(attr: Int, view: View): Int {
    val context = view.context
    val typedValue = ThemeAttributes.resolveTypedValueOrThrow(
        view.context,
        attr,
        view.javaClass.canonicalName
    )
    val colorRes = typedValue.resourceId
    return if (colorRes != 0) {
        ContextColors.getColor(context, colorRes)
    } else {
        typedValue.data
    }
}

fun resolveColor(context: Context, attr: Int, fallback: Int): Int {
    // Extracts the color the same way as getThemeColor, but an attribute the theme cannot resolve
    // returns fallback instead of throwing.
    val typedValue = ThemeAttributes.resolve(context, attr) ?: return fallback

    val colorRes = typedValue.resourceId
    return if (colorRes != 0) {
        ContextColors.getColor(context, colorRes)
    } else {
        typedValue.data
    }
}

/**
 * Packs in the same column-major order as random2dShortArray, so a grid made there converts back
 * to its original bytes; toByte keeps the low 8 bits. Row length comes from array[0], so an empty
 * array throws.
 */
fun toByteArray2d(array: Array<ShortArray>): ByteArray {
    val y = array.size
    val x = array[0].size
    val byteArray = ByteArray(y * x)
    var byteIndex = 0

    for (xIndex in 0 until x) {
        for (yIndex in 0 until y) {
            byteArray[byteIndex] = array[yIndex][xIndex].toByte()
            byteIndex++
        }
    }
    return byteArray
}

/**
 * Inverse of fillFrom3d: it uses the same row, column, layer order and the same triangle skip. The
 * output is sized by the same formula random3dShortArray uses.
 */
fun toByteArray3d(array: Array<Array<ShortArray>>, reduceComplexity: Boolean): ByteArray {
    val size = array.size
    val y = array[0].size
    val x = array[0][0].size
    val byteArray = ByteArray(if (reduceComplexity) size * ((y + 1) * y / 2) else size * (x * y))
    var byteIndex = 0

    for (yIndex in 0 until y) {
        for (xIndex in 0 until x) {
            for (sizeIndex in 0 until size) {
                if (reduceComplexity && yIndex > xIndex) continue
                byteArray[byteIndex] = array[sizeIndex][yIndex][xIndex].toByte()
                byteIndex++
            }
        }
    }
    return byteArray
}

/**
 * Light means relative luminance Y above 50 on a 0..100 scale, and only xyzTemp[1] feeds the
 * result. Alpha is ignored, and 0 (transparent black) is always dark. Example: white gives Y =
 * 100, which is light; gray 128 linearises to about 0.216, giving Y of about 21.6, which is dark.
 */
fun Int.isLightColor(): Boolean {
    if (this == 0) return false
    val xyzTemp = DoubleArray(3)
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    require(xyzTemp.size == 3) { "outXyz must have a length of 3." }
    // sRGB components are linearised before converting to XYZ.
    val sRed = red / 255.0
    val linearRed = if (sRed < 0.04045) sRed / 12.92 else Math.pow((sRed + 0.055) / 1.055, 2.4)
    val sGreen = green / 255.0
    val linearGreen = if (sGreen < 0.04045) sGreen / 12.92 else Math.pow((sGreen + 0.055) / 1.055, 2.4)
    val sBlue = blue / 255.0
    val linearBlue = if (sBlue < 0.04045) sBlue / 12.92 else Math.pow((sBlue + 0.055) / 1.055, 2.4)
    xyzTemp[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
    xyzTemp[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
    xyzTemp[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
    return xyzTemp[1] / 100 > 0.5
}

/**
 * Peeks without consuming the buffer: up to 64 bytes are copied into a separate buffer and at most
 * 16 code points are decoded. Any ISO control character other than whitespace marks the content as
 * not text, while an empty buffer counts as text.
 */
fun SegmentBuffer.isTextFile(): Boolean {
    return try {
        val prefix = SegmentBuffer()
        copyTo(prefix, 0, size.coerceAtMost(64L))
        for (i in 0 until 16) {
            if (prefix.exhausted()) break
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (e: EOFException) {
        false
    }
}

/**
 * Scales backgroundColor's alpha by backdrop, then composites that color on top of overlay;
 * backdrop 0.5 on alpha 255 rounds 127.5 to 128.
 */
fun withAlpha(backdrop: Float, overlay: Int, backgroundColor: Int): Int {
    val alphaMod = ColorMath.setAlphaComponent(backgroundColor, Math.round(Color.alpha(backgroundColor) * backdrop))
    return ColorMath.compositeColors(alphaMod, overlay)
}

/**
 * Writes bytes starting at offset in the column-major order of toByteArray2d. It returns y*x, the
 * count consumed, so callers can advance their offset. The source must hold at least offset + y*x
 * bytes.
 */
fun fillFrom2d(array: Array<ShortArray>, randomBytes: ByteArray, offset: Int): Int {
    val y = array.size
    val x = array[0].size
    var byteIndex = offset

    for (xIndex in 0 until x) {
        for (yIndex in 0 until y) {
            array[yIndex][xIndex] = (randomBytes[byteIndex].toInt() and 0xFF).toShort()
            byteIndex++
        }
    }
    return y * x
}

/**
 * Counterpart of toByteArray3d. It returns byteIndex - offset, which under reduceComplexity counts
 * only the cells on or above the diagonal, so the caller's next offset stays aligned.
 */
fun fillFrom3d(array: Array<Array<ShortArray>>, randomBytes: ByteArray, offset: Int, reduceComplexity: Boolean): Int {
    val size = array.size
    val y = array[0].size
    val x = array[0][0].size
    var byteIndex = offset

    for (yIndex in 0 until y) {
        for (xIndex in 0 until x) {
            for (sizeIndex in 0 until size) {
                if (reduceComplexity && yIndex > xIndex) continue
                array[sizeIndex][yIndex][xIndex] = (randomBytes[byteIndex].toInt() and 0xFF).toShort()
                byteIndex++
            }
        }
    }
    return byteIndex - offset
}

/**
 * Two or more methods map to MULTIPLE before any single value is checked; a single entry other
 * than fingerprint, face or iris falls through to NONE.
 */
fun getBiometricType(biometric: Set<BiometricMethod>): BiometricType {
    return when {
        biometric.isEmpty() -> BiometricType.NONE
        biometric.size > 1 -> BiometricType.MULTIPLE
        biometric.contains(BiometricMethod.FINGERPRINT) -> BiometricType.FINGERPRINT
        biometric.contains(BiometricMethod.FACE) -> BiometricType.FACE
        biometric.contains(BiometricMethod.IRIS) -> BiometricType.IRIS
        else -> BiometricType.NONE
    }
}

/**
 * Clamps instead of truncating: 3_000_000_000L gives Int.MAX_VALUE, where a plain toInt would wrap
 * to a negative value.
 */
fun Long.toIntSaturated(): Int {
    return if (this > Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else if (this < Int.MIN_VALUE) {
        Int.MIN_VALUE
    } else {
        this.toInt()
    }
}

/**
 * Always throws, hence the return type Nothing. A null discriminator means no type key was found;
 * otherwise the message names the unknown subclass and the registration rules.
 */
fun throwPolymorphicError(discriminatorValue: String?, baseClass: TypeDescriptor<*>): Nothing {
    val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
    throw SerializerLookupException(
        if (discriminatorValue == null) {
            "Class discriminator was missing and no default serializers were registered $scope."
        } else {
            "Serializer for subclass '$discriminatorValue' is not found $scope.\n" +
                "Check if class with serial name '$discriminatorValue' exists and serializer is registered in a corresponding SerializersModule.\n" +
                "To be registered automatically, class '$discriminatorValue' has to be '@Serializable', and the base class '" +
                baseClass.simpleName +
                "' has to be sealed and '@Serializable'."
        }
    )
}
