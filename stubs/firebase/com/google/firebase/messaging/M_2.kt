// Stand-in for Firebase Cloud Messaging's shared store, under the short name the code imports (firebase-messaging is
// not served by any registry). The merged app.relay.socket.SuccessListenerAdapter reads FirebaseMessaging.l; nothing
// reads a member of it.
package com.google.firebase.messaging

class M_2
