// Stand-in for Firebase Remote Config (not served). fetch reads the key=value file named by the
// system property remoteconfig.file when it is set (a missing file gives an unsuccessful task);
// activate makes the fetched values win over the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();
    private Properties fetched = new Properties();
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultValues) {
        defaults.clear();
        defaults.putAll(defaultValues);
        return Tasks.forResult(null);
    }

    /**
     * Ignores the interval, unlike Firebase, and reads only the optional file instead of the
     * backend.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        Properties values = new Properties();
        String file = System.getProperty("remoteconfig.file");
        if (file != null) {
            try (Reader reader = new FileReader(file)) {
                values.load(reader);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    /** Answers whether the active values changed. */
    public Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public long getLong(String key) {
        Object value = active.containsKey(key) ? active.getProperty(key) : defaults.get(key);
        // A non-numeric value throws here; Firebase falls back to the default, then 0.
        return value == null ? 0 : Long.parseLong(value.toString().trim());
    }
}
