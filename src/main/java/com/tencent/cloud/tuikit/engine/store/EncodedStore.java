/*
 * Saves a value as encoded text through subclass hooks. report encodes a non-null value's string
 * form and passes it to persist, and load decodes readRaw's text and parses it back. Both do
 * nothing when isEnabled is false.
 */
package com.tencent.cloud.tuikit.engine.store;

import android.content.Context;

public abstract class EncodedStore {
    protected       Context mContext;

    protected EncodedStore(Context context) {
        this.mContext = context;
    }

    public final void report(StoredValue value) {
        if (value == null) {
            return;
        }

        // The string form is built before the isEnabled check, so toString runs on every non-null
        // report.
        String content = value.toString();
        if (isEnabled()) {
            String encoded = StringCodec.encode(content);
            persist(encoded);
        }
    }

    protected abstract boolean isEnabled();

    protected abstract void persist(String formatted);

    protected abstract String readRaw();

    // Reads the stored text back and decodes it into a value, or returns null if nothing is available.
    public final StoredValue load() {
        // readRaw is only called when enabled, and a null decode result skips parsing.
        String stored = isEnabled() ? StringCodec.decode(readRaw()) : null;
        return stored != null ? StoredValue.fromString(stored) : null;
    }
}
