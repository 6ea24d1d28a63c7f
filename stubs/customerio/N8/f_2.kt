// Stand-in for the customer.io push module (not served by any registry): the module that the app
// adds to the SDK builder. It only carries its settings; no push messages are received.
package N8

class f_2(@JvmField val config: c_2)
