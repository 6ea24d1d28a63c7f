// Stand-in for a Firebase Cloud Messaging message, under the short name the code imports (firebase-messaging is not
// served by any registry). The first commit's messaging2.MessageDispatcher hands such messages on; nothing reads one.
package com.google.firebase.messaging

class r_2
