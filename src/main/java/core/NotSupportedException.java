package core;

/** Thrown for a key format that a network does not have (e.g. xprv/ypub prefixes of Dogecoin). */
public class NotSupportedException extends RuntimeException {
    public NotSupportedException() {
        super();
    }
}
