package security.setup;

import com.google.firebase.components.ComponentContainer;
import components.ComponentRegistrar2;
import components.Lazy;

import androidx.sqlite.db.SupportSQLiteStatement;

import collectors.Collector;

import fees.FeeResult;

import viewmodels.FeeViewModel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.math.BigInteger;
import java.util.concurrent.ScheduledExecutorService;

import kotlinx.coroutines.flow.FlowKt;

import observables.Observable;
import observables.ObservableSource;

import values.VoidValue;

/**
 * Static helpers with no shared state; create ignores the container and returns the shared
 * VoidValue.
 */
public final class BigIntegerBinder implements ComponentRegistrar2 {
    public static FeeResult createFlow() {
        FlowKt.noImpl();
        return new FeeResult();
    }

    /**
     * Appends to the caller's builder and returns its whole contents, not just the two appended
     * values.
     */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static outcomes.Outcome buildWithValue(int i, outcomes.Outcome.Builder builder) {
        zzfa zzfaVar = new zzfa();
        zzfaVar.zza(i);
        builder.setResult(zzfaVar.zzb());
        return builder.build();
    }

    public static Observable createFromPair(states.StateHolder stateHolder, states.StateHolder stateHolder2) {
        // Null check only: getClass throws NullPointerException when stateHolder is null.
        stateHolder.getClass();
        return new ObservableSource<>(stateHolder2).toObservable();
    }

    public static void installDefaults(FeeViewModel feeViewModel) {
        SetupHelper.install(feeViewModel, new Collector());
    }

    public static void bindBigInteger(converters.BigIntegerConverter bigIntegerConverter, BigInteger bigInteger, SupportSQLiteStatement supportSQLiteStatement, int i) {
        // format is static, so the converter instance serves only this null check.
        bigIntegerConverter.getClass();
        // Stores the number as text at parameter index i, which SQLite counts from 1.
        supportSQLiteStatement.bindString(i, converters.BigIntegerConverter.format(bigInteger));
    }

    @Override // components.ComponentRegistrar2
    public Object create(ComponentContainer componentContainer) {
        Lazy<ScheduledExecutorService> scheduler = ExecutorsRegistrar.a;
        return VoidValue.INSTANCE;
    }
}
