package H6

import android.content.Context
import android.os.Trace
import app.ui2.ScanResult
import app.ui2.ScanViewModel
import io.reactivex.rxjava3.core.y_2
import java.net.URI

class StreamiverseTokenParser : a6.e_2, y_2 {
    final val kind: Int
    final val source: Any
    final val data: String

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

    override fun a(out: wn.a_2.a_3) {
        val scanViewModel = this.source as ScanViewModel
        var token: String? = null
        try {
            val uri = URI(this.data)
            Xt.a_2.a.e("=====", "=====extractStreamiverseToken uri: " + uri.scheme + "://" + uri.host + uri.path)
            if (uri.scheme == "Streamiverse" && uri.host == "streamiweb" && uri.path == "/auth/connect") {
                val query = uri.query
                token = if (query != null) {
                    val splitPairs = query.split(*charArrayOf())
                    val params = ArrayList<kotlin.Pair<Any, Any>>()
                    val iterator = splitPairs.iterator()
                    while (iterator.hasNext()) {
                        val pair = iterator.next().split(*charArrayOf(), limit = 2)
                        val namePair = if (pair.size == 2) kotlin.Pair(pair[0], pair[1])
                        else null
                        if (namePair != null) {
                            params.add(namePair)
                        }
                    }
                    params.toMap().get("token") as String?
                } else {
                    null
                }
            } else {
                token = null
            }
        } catch (ex: Exception) {
            Xt.a_2.a.e(ex, "Failed to parse StreamiVerse token from QR code data")
            token = null
        }
        if (token == null) {
            return
        }
        Xt.a_2.a.e("==================checkStermiverse: token received")
        if (token.length > 0) {
            out.a(ScanResult.Success(token))
        } else {
            out.a(ScanResult.Error(IllegalStateException(), scanViewModel.resourcesRepository.getString(2131951924)))
        }
    }

    override fun c(container: a6.A_2): Any? {
        return when (this.kind) {
            0 -> a_2(
                this.data,
                (this.source as f_2.a_2).a(container.get(Context::class.java))
            )
            else -> {
                val component = this.source as a6.a_2
                try {
                    Trace.beginSection(this.data)
                    component.f.c(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
