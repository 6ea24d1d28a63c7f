package app.result

import androidx.activity.result.ActivityResultCallback

/**
 * The answer of a runtime permission request (ActivityResultContracts.RequestPermission delivers whether it was
 * granted) under the name app.adapters.WalletAdapter implements: [onPermissionResult] receives what
 * ActivityResultCallback delivers, so it registers with registerForActivityResult as it is.
 */
fun interface PermissionResultCallback<O> : ActivityResultCallback<O> {
    fun onPermissionResult(granted: O)

    override fun onActivityResult(result: O) = onPermissionResult(result)
}
