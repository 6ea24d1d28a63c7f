package hmac

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** HMAC-SHA512 of these bytes under [key]: one SLIP-0010 step of the Solana key derivation (app.navigation.DispatchingFunctionAdapter kind 10). */
fun ByteArray.keyedMac(key: ByteArray): ByteArray =
    Mac.getInstance("HmacSHA512").run {
        init(SecretKeySpec(key, "HmacSHA512"))
        doFinal(this@keyedMac)
    }
