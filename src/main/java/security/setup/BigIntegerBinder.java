/*
 * Groups unrelated static helpers with a Firebase component factory. The helpers append to a
 * string builder, build an encoder field descriptor, wrap a state holder as an Observable, install
 * a collector into a fee view model, and bind a BigInteger as text to an SQLite statement.
 * create() answers with the shared UI executor.
 */
package security.setup;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;

import androidx.sqlite.db.SupportSQLiteStatement;

import collectors.Collector;

import kotlin.KotlinNothingValueException;

import viewmodels.FeeViewModel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.math.BigInteger;
import java.util.concurrent.ScheduledExecutorService;

import kotlinx.coroutines.flow.FlowKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide;

import com.google.firebase.concurrent.UiExecutor;

public final class BigIntegerBinder implements ComponentFactory {
    public static KotlinNothingValueException createFlow() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    /**
     * Appends to the caller's builder and returns its whole content, so "ab" with 5 and 'x' yields
     * "ab5x" and leaves the builder holding it.
     */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static com.google.firebase.encoders.FieldDescriptor buildWithValue(int i, com.google.firebase.encoders.FieldDescriptor.Builder builder) {
        zzfa zzfaVar = new zzfa();
        zzfaVar.zza(i);
        builder.withProperty(zzfaVar.zzb());
        return builder.build();
    }

    public static Observable createFromPair(app.state.StateHolder stateHolder, app.state.StateHolder stateHolder2) {
        // Only checks the first holder for null; the returned Observable hides the second.
        stateHolder.getClass();
        return new ObservableHide<>(stateHolder2);
    }

    public static void installDefaults(FeeViewModel feeViewModel) {
        SetupHelper.install(feeViewModel, new Collector());
    }

    public static void bindBigInteger(converters.BigIntegerConverter bigIntegerConverter, BigInteger bigInteger, SupportSQLiteStatement supportSQLiteStatement, int i) {
        bigIntegerConverter.getClass();
        // Stores the number as a formatted string at the statement's 1-based parameter index i,
        // after a null check on the converter.
        supportSQLiteStatement.bindString(i, converters.BigIntegerConverter.format(bigInteger));
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        Lazy<ScheduledExecutorService> scheduler = ExecutorsRegistrarFields.bgExecutor();
        return UiExecutor.INSTANCE;
    }
}
