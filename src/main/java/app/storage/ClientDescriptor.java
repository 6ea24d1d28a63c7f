/*
 * Holds a client name and platform and renders them as one label; the five nested final subclasses
 * add no state, so callers can tell them apart only by type.
 */
package app.storage;

public abstract class ClientDescriptor {
 
    public final String name;
  
    public final String platform;

    
    public ClientDescriptor(String str, String str2) {
        this.name = str;
        this.platform = str2;
    }

    /**
     * Final, so every subclass renders alike: name "app" and platform "android" give "app
     * Client/android", and a null field prints as "null".
     */
    @Override
    public final String toString() {
        return this.name + " Client/" + this.platform;
    }

    public static final class PrimaryClient extends ClientDescriptor {
        public PrimaryClient(String str, String str2) {
            super(str, str2);
        }
    }

    public static final class SecondaryClient extends ClientDescriptor {
        public SecondaryClient(String str, String str2) {
            super(str, str2);
        }
    }

    public static final class TertiaryClient extends ClientDescriptor {
        public TertiaryClient(String str, String str2) {
            super(str, str2);
        }
    }

    public static final class QuaternaryClient extends ClientDescriptor {
        public QuaternaryClient(String str, String str2) {
            super(str, str2);
        }
    }

    public static final class QuinaryClient extends ClientDescriptor {
        public QuinaryClient(String str, String str2) {
            super(str, str2);
        }
    }
}
