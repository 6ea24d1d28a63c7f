package app.erc20.send;

import android.content.Context;

import app.wallet.litecoin.FlowResultMapper;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiServiceRegistrar implements mn.l_2, com.google.crypto.tink.internal.b_2.a_2, com.google.crypto.tink.internal.p_2.a_2, H6.f_2.a_2, a6.e_2 {
    /**
     * Only map is changed. The unmodifiable copy built from other is neither stored nor returned.
     */
    public static void putByAnnotationType(zzfe key, HashMap map, zzfe value, HashMap other) {
        map.put(key.annotationType(), value);
        Collections.unmodifiableMap(new HashMap(other));
    }

    @Override
    public String a(Context context) {
        // The installer name is null when none is recorded, and then the result is an empty
        // string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override 
    public final Object apply(Object obj) {
        Throwable exception = (Throwable) obj;
        return FlowResultMapper.wrapError(exception, "it", exception);
    }

    @Override 
    public final Object b(Ac.r_2 parameters) throws GeneralSecurityException {
        P5.a_2 result = new P5.a_2();
        // The parameters argument is never read. Whether it throws depends only on this check.
        if (!L5.a_2.a_3.ALGORITHM_NOT_FIPS.a()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return result;
    }

    @Override 
    public final Object c(a6.A_2 container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override 
    public final Ac.r_2 d(com.google.crypto.tink.internal.s_2 serialization) throws GeneralSecurityException {
        H5.t_2 secretKeyAccess = H5.t_2.a;
        // The type URL must match exactly. A wrong URL throws IllegalArgumentException, not
        // GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            S5.n_2 protoKey = S5.n_2.H(serialization.c, com.google.crypto.tink.shaded.protobuf.o_2.a());
            // Only key version 0 is accepted.
            if (protoKey.F() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            I5.v_2.a_2 variant = I5.v_2.a_2.d;
            int size = protoKey.E().size();
            // Only 16- and 32-byte keys pass. For example, a 24-byte key is rejected.
            if (size != 16 && size != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        Integer.valueOf(size)));
            }
            S5.I_2 prefixType = serialization.e;
            // Maps the output prefix type ordinal to the parameters variant
            switch (prefixType.ordinal()) {
                case 1:
                    variant = I5.v_2.a_2.b;
                    break;
                case 2:
                case 4:
                    variant = I5.v_2.a_2.c;
                    break;
                // Ordinal 3 keeps the default variant set above.
                case 3:
                    break;
                // Ordinal 0 and any unknown ordinal are rejected here.
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.b());
            }
            I5.v_2 keyParameters = new I5.v_2(size, variant);
            I5.s_2.a_2 builder = new I5.s_2.a_2();
            builder.b = null;
            builder.c = null;
            builder.a = keyParameters;
            // The key bytes are wrapped together with the secret-key access token.
            builder.b = Hd.i_2.a(protoKey.E().u(), secretKeyAccess);
            builder.c = serialization.f;
            return builder.a();
        } catch (com.google.crypto.tink.shaded.protobuf.z_2 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }
}
