// Stand-in for a component of ML Kit's bundled barcode scanner (not served), under the short name the code names:
// app.wallet.id.AddressParser, as a component factory, makes one over the container's Context; no line reads a member.
package R6

import android.content.Context

class n_2(val context: Context)
