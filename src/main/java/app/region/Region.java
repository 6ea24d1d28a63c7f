/*
 * Region named by a final code string. Two nested subclasses each offer a shared INSTANCE, with
 * the codes "eu" and "us".
 */
package app.region;

public abstract class Region {

    public final String code;

    public Region(String str) {
        this.code = str;
    }

    public static final class EuRegion extends Region {

        public static final EuRegion INSTANCE = new EuRegion("eu");

        /**
         * The constructor is public, so instances with codes other than "eu" can also be created.
         */
        public EuRegion(String str) {
            super(str);
        }
    }

    public static final class UsRegion extends Region {

        public static final UsRegion INSTANCE = new UsRegion("us");

        public UsRegion(String str) {
            super(str);
        }
    }
}
