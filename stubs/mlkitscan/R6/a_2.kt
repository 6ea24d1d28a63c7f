// Stand-in for a component class of ML Kit's bundled barcode scanner (not served), under the short name the code
// names (R6 is ML Kit's sdkinternal package). app.provider.ViewsAndChecks requires it from the component container
// before it builds an R6.b_2; nothing reads a member of it.
package R6

class a_2
