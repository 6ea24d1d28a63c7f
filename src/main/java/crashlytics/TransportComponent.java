/*
 * Holds two static helpers, one joining a message around two TableInfo values and one mapping a
 * value type to a default handler. It also holds a Firebase factory that delegates with selector
 * 2.
 */
package crashlytics;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import types.ValueType;

import com.google.firebase.datatransport.TransportRegistrar;

import androidx.room.util.TableInfo;

import java.util.HashMap;

import values.ValueHandlers;

public final class TransportComponent implements ComponentFactory {
    public static String concatParts(String str, TableInfo expected, String separator, TableInfo found) {
        return new StringBuilder(str).append(expected).append(separator).append(found).toString();
    }

    public static void registerComponent(HashMap hashMap, ValueType type) {
        // A later call for the same type replaces the handler stored before.
        hashMap.put(type, new ValueHandlers.DefaultHandler());
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return TransportRegistrarLambdas.create(2, componentContainer);
    }
}
