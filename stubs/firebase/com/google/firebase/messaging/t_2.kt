// Stand-in for Firebase Cloud Messaging's RPC to the Play services token service (GmsRpc), under the short name the code
// imports (firebase-messaging is not served by any registry). The first commit's app.browser.ResultAdapter holds the
// continuation that reads a token request's answer, and only checks that its owner is this RPC.
package com.google.firebase.messaging

class t_2
