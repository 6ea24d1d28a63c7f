/*
 * Orders cookies by name, then by domain ignoring case, then by path. Two cookies compare equal
 * only when all three match.
 */
package app.net;

import java.io.Serializable;
import java.util.Comparator;

public final class CookieComparator implements Serializable, Comparator<Cookie> {
    @Override // java.util.Comparator
    public int compare(Cookie c1, Cookie c2) {
        String name1 = c1.getName();
        String name2 = c2.getName();
        int res = name1.compareTo(name2);
        if (res == 0) {
            String d1 = c1.getDomain();
            if (d1 == null) {
                d1 = "";
            } else if (d1.indexOf(46) == -1) {
                d1 = d1.concat(".local");
            }
            String d2 = c2.getDomain();
            res = d1.compareToIgnoreCase(d2 == null ? "" : d2.indexOf(46) == -1 ? d2.concat(".local") : d2);
        }
        if (res == 0) {
            String p1 = c1.getPath();
            // A null path counts as "/", so a null path and "/" compare equal.
            if (p1 == null) {
                p1 = "/";
            }
            String p2 = c2.getPath();
            res = p1.compareTo(p2 == null ? "/" : p2);
        }
        return res;
    }
}
