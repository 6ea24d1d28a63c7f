/*
 * Mixes small static helpers for arithmetic, string building and map filling with two Firebase
 * component hooks. handle runs once the deferred RolloutsInterop provider is available, registers
 * its subscriber and logs at debug level. create hands the container to TransportRegistrarLambdas
 * with selector 1.
 */
package crashlytics;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import android.util.Log;

import types.ValueType;

import com.google.firebase.datatransport.TransportRegistrar;

import androidx.room.util.TableInfo;

import entries.TypedEntry;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.HashSet;

import remoteconfig.RolloutsInterop;

public final class CrashlyticsComponent implements Deferred.DeferredHandler, ComponentFactory {
    public static int scaleAndOffset(int value, int factor, int divisor, int offset) {
        // Multiplies before dividing and truncates toward zero: value 7, factor 3, divisor 2 and
        // offset 1 give 21 / 2 = 10, plus 1 = 11. A divisor of 0 throws ArithmeticException.
        return value * factor / divisor + offset;
    }

    public static String appendAndBuild(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static HashSet putAndCreateSet(HashMap hashMap, String str, TableInfo.Column column, int capacity) {
        hashMap.put(str, column);
        // The returned set is new and empty, unrelated to the map entry just stored.
        return new HashSet<>(capacity);
    }

    public static void putProvider(int first, int second, ValueType type, HashMap hashMap, Integer key) {
        hashMap.put(key, new TypedEntry(first, second, type));
    }

    @Override
    public void handle(Provider provider) {
        ((RolloutsInterop) provider.get()).registerSubscriber();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return TransportRegistrarLambdas.create(1, componentContainer);
    }
}
