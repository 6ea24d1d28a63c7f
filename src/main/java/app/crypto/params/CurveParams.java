/*
 * Defines three public static final Holder constants. Each is built once, when the class is
 * initialized, from five long arguments. The class has no instance members, so callers use the
 * constants through the class name.
 */
package app.crypto.params;

import binaryfield.ModuleMarker;

import app.buy.Holder;

public final class CurveParams {
    public static final Holder paramSetA = new Holder(671914833335277L, 3916664325105025L, 1367801L, 0L, 17592186044416L);
    public static final Holder paramSetB = new Holder(4302102966953709L, 1049714374468698L, 4503599278581019L, 4503599627370495L,
            17592186044415L);
    public static final Holder paramSetC = new Holder(2764609938444603L, 3768881411696287L, 1616719297148420L, 1087343033131391L,
            10175238647962L);

    static {
        ModuleMarker.hexToBytes("0100000000000000000000000000000000000000000000000000000000000080");
        ModuleMarker.hexToBytes("ecffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff");
    }
}
