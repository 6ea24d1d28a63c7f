package validation

import com.valtatix.android.internal.common.model.Expiry
import com.valtatix.android.internal.utils.CoreValidator

/** The sign engine's session checks. */
object SessionValidator {
    /** Whether [expiry] is still ahead of now. */
    @JvmStatic
    fun isNotExpired(expiry: Expiry): Boolean = !CoreValidator.isExpired(expiry)
}
