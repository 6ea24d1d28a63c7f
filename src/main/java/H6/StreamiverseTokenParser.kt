/*
 * Plays two roles chosen by how the object is built. As an RxJava SingleOnSubscribe, it reads
 * scanned text as a URI and emits a ScanResult for its "token" query parameter. As a Firebase
 * ComponentFactory, it builds a component, either a library version component when kind is 0 or,
 * for any other kind, a wrapped Component's product inside a trace section. Both roles share kind,
 * source and data, and the type source must have depends on which role runs.
 */
package H6

import android.content.Context
import android.os.Trace
import app.ui2.ScanResult
import app.ui2.ScanViewModel
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.LibraryVersionComponent
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import timber.log.Timber
import java.net.URI

class StreamiverseTokenParser : ComponentFactory<Any?>, SingleOnSubscribe<Any> {
    final val kind: Int
    final val source: Any
    final val data: String

    /**
     * Fixes kind at 2 and keeps a ScanViewModel as source, because subscribe casts source back to
     * ScanViewModel.
     */
    constructor(source: ScanViewModel, data: String) {
        this.kind = 2
        this.source = source
        this.data = data
    }

    constructor(data: String, kind: Int, source: Any) {
        this.kind = kind
        this.data = data
        this.source = source
    }

    override fun subscribe(out: SingleEmitter<Any>) {
        val scanViewModel = this.source as ScanViewModel
        var token: String? = null
        try {
            val uri = URI(this.data)
            Timber.e("=====", "=====extractStreamiverseToken uri: " + uri.scheme + "://" + uri.host + uri.path)
            if (uri.scheme == "Streamiverse" && uri.host == "streamiweb" && uri.path == "/auth/connect") {
                val query = uri.query
                token = if (query != null) {
                    val splitPairs = query.split('&')
                    val params = ArrayList<kotlin.Pair<Any, Any>>()
                    val iterator = splitPairs.iterator()
                    while (iterator.hasNext()) {
                        // The limit of 2 keeps '=' inside values, so "token=a=b" gives "a=b". A
                        // part with no '=', such as "flag", has size 1 and is dropped.
                        val pair = iterator.next().split('=', limit = 2)
                        val namePair = if (pair.size == 2) kotlin.Pair(pair[0], pair[1])
                        else null
                        if (namePair != null) {
                            params.add(namePair)
                        }
                    }
                    // URI.getQuery returns the decoded query, so an encoded "%26" is already '&'
                    // when it is split. With duplicate keys, toMap keeps the last one, so
                    // "token=a&token=b" gives "b".
                    params.toMap().get("token") as String?
                } else {
                    null
                }
            } else {
                token = null
            }
        } catch (ex: Exception) {
            Timber.e(ex, "Failed to parse StreamiVerse token from QR code data")
            token = null
        }
        // A missing token or an unmatched URI returns here without signalling the emitter.
        if (token == null) {
            return
        }
        Timber.e("==================checkStermiverse: token received")
        // A present but empty value, as in "token=", emits an Error carrying a localized message
        // rather than a Success.
        if (token.length > 0) {
            out.onSuccess(ScanResult.Success(token))
        } else {
            out.onSuccess(ScanResult.Error(IllegalStateException(), scanViewModel.resourcesRepository.getString(2131951924)))
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return when (this.kind) {
            0 -> LibraryVersionComponent.create(
                this.data,
                (this.source as LibraryVersionComponent.VersionExtractor<Context>).extract(container.get(Context::class.java))
            ).factory.create(container)
            else -> {
                val component = this.source as Component<*>
                try {
                    // The finally block ends the trace section even if the factory throws, so
                    // begin and end calls stay paired.
                    Trace.beginSection(this.data)
                    component.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
