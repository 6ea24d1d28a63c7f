package app.text

import java.net.URLDecoder

/**
 * The escaping of an options text of "name=value" pairs joined by ';' (app.meta.SwitchingCallback's options
 * constructor): names and values are URL-encoded, so that '=' and ';' can stand in them.
 */
object Codec {
    @JvmStatic
    fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")
}
