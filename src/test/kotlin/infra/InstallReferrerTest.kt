package infra

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import app.referrer.InstallReferrerService.InstallReferrerStub.InstallReferrerProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The install-referrer query (InstallReferrerProxy) against a Play Store referrer service on the other end of the binder. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {

    /** Answers transaction 1 as the store's service does: the referrer of the package named in the request, or no bundle. */
    private class StoreReferrerService(private val referrers: Map<String, String>) : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
            val request = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null
            val referrer = referrers[request?.getString("package_name")]
            reply!!.writeNoException()
            if (referrer == null) reply.writeInt(0) else {
                reply.writeInt(1)
                Bundle().apply { putString("install_referrer", referrer) }.writeToParcel(reply, 0)
            }
            return code == 1
        }
    }

    private val proxy = InstallReferrerProxy(StoreReferrerService(mapOf("io.noone.androidwallet" to "utm_source=ad")))

    @Test
    fun theReferrerOfTheInstallIsRead() {
        val reply = proxy.getInstallReferrer(Bundle().apply { putString("package_name", "io.noone.androidwallet") })

        assertEquals("utm_source=ad", reply.getString("install_referrer"))
    }

    @Test
    fun aServiceWithNoReferrerAnswersNoBundle() {
        assertNull(proxy.getInstallReferrer(Bundle().apply { putString("package_name", "other.app") }))
    }
}
