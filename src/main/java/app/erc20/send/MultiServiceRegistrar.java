/*
 * Bundles unrelated callbacks behind one class with no fields. They are an Rx function that hands
 * a Throwable to FlowResultMapper.wrapError, a Firebase version extractor giving the app's
 * installer package name, a Firebase component factory returning a scheduled executor, a Tink
 * constructor for chunked AES-CMAC, and a Tink parser that rebuilds an AesGcmSivKey from its
 * protobuf serialization. Because nothing is stored between calls, the methods can be called in
 * any order without affecting one another. Only parseKey has several steps: it checks the type
 * URL, version and key size before mapping the output prefix and building the key.
 */
package app.erc20.send;

import android.content.Context;

import app.wallet.litecoin.FlowResultMapper;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import security.setup.ExecutorsRegistrarFields;
import security.setup.FirebaseCommonRegistrarMethods;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiServiceRegistrar implements io.reactivex.rxjava3.functions.Function, KeyParser.KeyParsingFunction<ProtoKeySerialization>, PrimitiveConstructor.PrimitiveConstructionFunction<Key, ChunkedAesCmacImpl>, LibraryVersionComponent.VersionExtractor<Context>, ComponentFactory {
    public static void putByAnnotationType(zzfe key, HashMap map, zzfe value, HashMap other) {
        // Keys the map by the annotation type of key rather than by key itself, so a later call
        // with the same annotation type replaces the earlier value.
        map.put(key.annotationType(), value);
        Collections.unmodifiableMap(new HashMap(other));
    }

    @Override
    public String extract(Context context) {
        // Asks the package manager which package installed this app; the platform answers null
        // when it has no installer on record.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer becomes an empty string, so the extractor never returns null; a real
        // name goes through FirebaseCommonRegistrarMethods.safeValue first.
        return installerPackageName != null ? FirebaseCommonRegistrarMethods.safeValue(installerPackageName) : "";
    }

    @Override 
    public final Object apply(Object obj) {
        // The cast throws ClassCastException for anything that is not a Throwable; the same
        // throwable is then passed twice, with the label "it".
        Throwable exception = (Throwable) obj;
        return FlowResultMapper.wrapError(exception, "it", exception);
    }

    @Override 
    public final ChunkedAesCmacImpl constructPrimitive(Key parameters) throws GeneralSecurityException {
        // Any key that is not an AesCmacKey throws ClassCastException here, and because the
        // primitive is built before the FIPS check, an error from its constructor is raised before
        // the FIPS error.
        ChunkedAesCmacImpl result = new ChunkedAesCmacImpl((AesCmacKey) parameters);
        // ALGORITHM_NOT_FIPS reports incompatible when Tink is restricted to FIPS algorithms, and
        // AES-CMAC is refused in that mode.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return result;
    }

    @Override 
    public final Object create(ComponentContainer container) {
        // The container is ignored; each call returns whatever the liteExecutor() provider yields,
        // cast to ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrarFields.liteExecutor().get();
    }

    @Override 
    public final Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        // Fails before any parsing when no SecretKeyAccess is given, since the key bytes copied
        // below are secret.
        SecretKeyAccess secretKeyAccess = SecretKeyAccess.requireAccess(access);
        // A wrong type URL raises IllegalArgumentException, unlike the other failures in this
        // method, which are GeneralSecurityException.
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            com.google.crypto.tink.proto.AesGcmSivKey protoKey = com.google.crypto.tink.proto.AesGcmSivKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            if (protoKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // This default survives only through case 3 of the switch below; every other branch
            // either sets a variant or throws.
            AesGcmSivParameters.Variant variant = AesGcmSivParameters.Variant.NO_PREFIX;
            int size = protoKey.getKeyValue().size();
            // Only 128- and 256-bit keys pass, so a 24-byte key is rejected even though AES itself
            // allows that size.
            if (size != 16 && size != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        Integer.valueOf(size)));
            }
            OutputPrefixType prefixType = serialization.getOutputPrefixType();
            // Maps the output prefix type ordinal to the parameters variant
            switch (prefixType.ordinal()) {
                case 1:
                    variant = AesGcmSivParameters.Variant.TINK;
                    break;
                case 2:
                case 4:
                    variant = AesGcmSivParameters.Variant.CRUNCHY;
                    break;
                case 3:
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
            }
            AesGcmSivParameters keyParameters = AesGcmSivParameters.builder().setKeySizeBytes(size).setVariant(variant).build();
            AesGcmSivKey.Builder builder = AesGcmSivKey.builder();
            builder.setParameters(keyParameters);
            // The key bytes are copied into SecretBytes under the same access token.
            builder.setKeyBytes(SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray(), secretKeyAccess));
            // Takes the ID requirement from the serialization, or null when it carries none.
            builder.setIdRequirement(serialization.getIdRequirementOrNull());
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }
}
