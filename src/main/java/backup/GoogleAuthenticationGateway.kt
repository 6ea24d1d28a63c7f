package backup

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes

/**
 * Google sign-in for the Drive backup (the `googleAuthenticationGateway` of the login and backup
 * screens), through Play services' sign-in client with the Drive file scope that
 * GoogleDriveDataGateway works under.
 */
class GoogleAuthenticationGateway(private val context: Context) : BackupUiController {

    private val driveScope = Scope(DriveScopes.DRIVE_FILE)

    private val client: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(driveScope)
                .build()
        )
    }

    /** Signs the account out, so the next backup asks for sign-in again. */
    override fun clearState() {
        client.signOut()
    }

    /** True when an account is signed in and has granted the Drive scope. */
    override fun isEnabled(): Boolean {
        val account = GoogleSignIn.getLastSignedInAccount(context) ?: return false
        return GoogleSignIn.hasPermissions(account, driveScope)
    }

    override fun createIntent(): Intent = client.signInIntent

    /** True when Google Play services can be used on this device. */
    override fun isLocked(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
