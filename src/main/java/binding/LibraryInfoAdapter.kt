/*
 * Parses a JSON object into LibraryInfo and supplies fallback error callbacks for Rx code. read
 * requires the arch, libraryName and buildId string fields, skips other keys, and reports every
 * absent field in one exception. The remaining methods handle a Throwable: accept rethrows it
 * wrapped, apply turns it into an Outcome.EmptyResult, and get throws on each call.
 */
package binding

import android.util.JsonReader
import buildinfo.LibraryInfo
import java.io.IOException
import json.JsonDecoding
import common.ConfigState as Outcome
import io.reactivex.rxjava3.functions.Consumer as ItemConsumer
import io.reactivex.rxjava3.functions.Function as ItemMapper
import io.reactivex.rxjava3.functions.Supplier as ValueSupplier

class LibraryInfoAdapter : ItemConsumer<Throwable>, JsonDecoding.Reader<Any>, ItemMapper<Throwable, Any>, ValueSupplier<Any> {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any {
        reader.beginObject()
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "arch" -> arch = reader.nextString() ?: throw NullPointerException("Null arch")
                "libraryName" -> libraryName = reader.nextString() ?: throw NullPointerException("Null libraryName")
                "buildId" -> buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        if (arch != null && libraryName != null && buildId != null) {
            return LibraryInfo(arch, libraryName, buildId)
        }
        // Builds the list of absent fields, each with a leading space; for input {"arch":"a"}
        // libraryName and buildId stay null, giving "Missing required properties: libraryName
        // buildId".
        var missing = ""
        if (arch == null) {
            missing += " arch"
        }
        if (libraryName == null) {
            missing += " libraryName"
        }
        if (buildId == null) {
            missing += " buildId"
        }
        throw IllegalStateException("Missing required properties:$missing")
    }
    /**
     * As an error consumer, this turns any error reaching it into an IllegalStateException whose
     * cause is that error.
     */
    override fun accept(e: Throwable): Unit = throw IllegalStateException("Unprocessed error encountered in the State. State accepts only emitted items, so you need to process errors yourself.", e)
    override fun apply(t: Throwable): Any = Outcome.EmptyResult(t)
    override fun get(): Nothing = throw IllegalStateException()
}
