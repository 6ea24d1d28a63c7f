// Stand-in for a component of ML Kit's bundled barcode scanner (not served), under the short name the code names:
// app.provider.ViewsAndChecks makes a new one for each request of the component container; no line reads a member.
package R6

class b_2
