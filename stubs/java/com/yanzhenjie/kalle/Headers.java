// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** HTTP headers; names compare without case, a name may have several values. */
public class Headers {
    private final Map<String, List<String>> mValues = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /** Replaces every value of key with value. */
    public Headers set(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        mValues.put(key, values);
        return this;
    }

    public Headers add(String key, String value) {
        List<String> values = mValues.get(key);
        if (values == null) {
            values = new ArrayList<>();
            mValues.put(key, values);
        }
        values.add(value);
        return this;
    }

    public Map<String, List<String>> toMap() {
        return mValues;
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
