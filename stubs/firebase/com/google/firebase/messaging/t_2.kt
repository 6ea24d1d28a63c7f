// Stand-in for Firebase Cloud Messaging's RPC to the Play services token service (GmsRpc), under the short name the code
// imports (firebase-messaging is not served by any registry). The first commit's app.browser.ResultAdapter holds the
// continuation that reads a token request's answer, and only checks that its owner is this RPC; the merged
// app.relay.socket.SuccessListenerAdapter asks its Play services connection [c] for proxied notifications.
package com.google.firebase.messaging

import android.app.ActivityThread
import com.google.android.gms.cloudmessaging.Rpc

class t_2 {
    /** The connection to Play services' messaging (served), made over the running application when first asked. */
    val c: Rpc by lazy { Rpc(ActivityThread.currentApplication()) }
}
