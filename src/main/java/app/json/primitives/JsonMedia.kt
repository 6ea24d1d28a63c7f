package app.json.primitives

import kotlinx.serialization.json.Json

/** The JSON format of the backend's kotlinx-serialization bodies (app.backend.BackendApiFactory's converter). */
object JsonMedia {
    /** Response fields the models do not declare are skipped instead of failing the parse. */
    @JvmField
    val jsonFormat: Json = Json { ignoreUnknownKeys = true }
}
