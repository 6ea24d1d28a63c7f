/*
 * A Glide encoder that writes a GIF drawable's raw bytes straight to a cache file and asks Glide
 * to store source data. Its companion holds static helpers that use no encoder state. They include
 * lazily created holder singletons, character and hex digit checks, Kotlin name and flexible-type
 * rendering, and byte wrapping.
 */
package app.util6

import android.os.Handler
import android.os.Looper
import android.util.Log
import F.ExecutorHolder
import F.LazyHolder
import F.MainThreadHolder
import F.MainThreadPoster
import F.SharedHolder
import com.bumptech.glide.util.ByteBufferUtil
import bits.AddressCodec
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import wire.codec.ByteString
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.File
import java.io.IOException

class SchedulerProvider() : ResourceEncoder<GifDrawable> {

    /**
     * The argument is discarded and construction is the same as the no-argument form.
     */
    constructor(ignored: Int) : this()

    // region companion object
    companion object {
    // The first read skips the lock. On a miss it locks the class and checks again, so racing
    // threads still keep a single stored instance.
    @JvmStatic
    fun getExecutor(): ExecutorHolder {
        return ExecutorHolder.instance ?: synchronized(ExecutorHolder::class.java) {
            ExecutorHolder.instance ?: ExecutorHolder().also { ExecutorHolder.instance = it }
        }
    }
    @JvmStatic
    fun getSharedHolder(): SharedHolder {
        return SharedHolder.instance ?: synchronized(SharedHolder::class.java) {
            SharedHolder.instance ?: SharedHolder().also { SharedHolder.instance = it }
        }
    }
    @JvmStatic
    fun getLazyHolder(): LazyHolder {
        return LazyHolder.instance ?: synchronized(LazyHolder::class.java) {
            LazyHolder.instance ?: LazyHolder().also { LazyHolder.instance = it }
        }
    }
    // Same double-checked pattern, but the poster wraps a Handler on the main Looper so its posted
    // work runs on the UI thread.
    @JvmStatic
    fun getMainThreadPoster(): MainThreadPoster {
        val instance = MainThreadHolder.instance
        if (instance != null) {
            return instance
        }
        return synchronized(MainThreadHolder::class.java) {
            MainThreadHolder.instance ?: MainThreadPoster(Handler(Looper.getMainLooper())).also { 
                MainThreadHolder.instance = it 
            }
        }
    }
    // An exact match returns at once. With ignoreCase, the upper-case forms are compared, then
    // their lower-case forms, which catches letters whose upper forms differ but lower forms
    // agree.
    @JvmStatic
    fun charsEqual(ch1: Char, ch2: Char, ignoreCase: Boolean): Boolean {
        if (ch1 == ch2) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upperCh1 = Character.toUpperCase(ch1)
        val upperCh2 = Character.toUpperCase(ch2)
        return upperCh1 == upperCh2 || Character.toLowerCase(upperCh1) == Character.toLowerCase(upperCh2)
    }
    // A non-breaking space counts as blank: isWhitespace rejects it but isSpaceChar accepts it.
    @JvmStatic
    fun isBlankChar(ch: Char): Boolean {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
    }
    @JvmStatic
    fun checkRadix(radix: Int) {
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
        }
    }
    // Gives the hex value or null, since Character.digit returns -1 for non-digits. For example
    // 'f' gives 15 and 'g' gives null.
    @JvmStatic
    fun toDigit(ch: Char): Int? {
        checkRadix(16)
        return Character.digit(ch, 16).takeUnless { it < 0 }
    }
    // True only when decoding succeeds and yields exactly 32 bytes. Any exception counts as false.
    @JvmStatic
    fun String.decodesTo32Bytes(): Boolean {
        return try {
            AddressCodec.decode(this).size == 32
        } catch (exception: Exception) {
            false
        }
    }
    // Example: lower "foo.Bar" with prefix "foo.", upper "baz.Bar?" with prefix "baz.", folded
    // "(baz.)". The suffixes are "Bar" and "Bar?", which differ but pass isNullableVariant, so the
    // result is "(baz.)Bar!". If either prefix is missing, the result is null.
    @JvmStatic
    fun renderFlexibleType(lowerRendered: String, lowerPrefix: String, upperRendered: String, upperPrefix: String, foldedPrefix: String): String? {
        if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
            val lowerSuffix = lowerRendered.substring(lowerPrefix.length)
            val upperSuffix = upperRendered.substring(upperPrefix.length)
            val base = foldedPrefix + lowerSuffix
            
            return when {
                lowerSuffix == upperSuffix -> base
                isNullableVariant(lowerSuffix, upperSuffix) -> "$base!"
                else -> null
            }
        }
        return null
    }
    // True when the two type strings differ only by nullability markers.
    @JvmStatic
    fun isNullableVariant(lower: String, upper: String): Boolean {
        // The first clause strips every '?' from upper only, so "Map<K, V?>?" matches "Map<K, V>".
        // The last clause covers the parenthesized "(A)?" form.
        return lower == upper.replace("?", "") || upper.endsWith("?") && "$lower?" == upper || "($lower)?" == upper
    }
    // Wraps the name in backticks when it is a keyword or not a plain identifier.
    @JvmStatic
    fun renderName(name: Name): String {
        val string = name.asString()
        // The isNotEmpty check is needed because all() is true on an empty string. An empty name
        // therefore renders as two backticks. "fun" and "1abc" get backticks, while "foo_1" does
        // not.
        return if (string !in KeywordStringsGenerated.KEYWORDS && string.all { c -> Character.isLetterOrDigit(c) || c == '_' } && string.isNotEmpty() && Character.isJavaIdentifierStart(string.codePointAt(0))) {
            name.asString()
        } else {
            "`${name.asString()}`"
        }
    }
    // Because renderName never returns an empty string, a dot is placed between each pair of
    // names. An empty list gives "".
    @JvmStatic
    fun joinNames(names: List<Name>): String {
        val builder = StringBuilder()
        for (name in names) {
            if (builder.isNotEmpty()) {
                builder.append(".")
            }
            builder.append(renderName(name))
        }
        return builder.toString()
    }
    @JvmStatic
    fun ByteArray.wrapBytes(): ByteString {
        return ByteString(this)
    }
}
    // endregion
    override fun encode(model: Resource<GifDrawable>, file: File, options: Options): Boolean {
        // The result stays false unless the copy finishes. An IOException is logged at warn level
        // (5) only when that tag is loggable. Other exceptions propagate.
        var result = false
        val gifDrawable = model.get()
        try {
            val buffer = gifDrawable.buffer
            // The read-only view has its own position, so writing it out leaves the drawable's
            // buffer position unchanged.
            ByteBufferUtil.toFile(buffer.asReadOnlyBuffer(), file)
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return result
    }

    /**
     * SOURCE makes Glide cache the original GIF bytes rather than transformed output.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.SOURCE
}
