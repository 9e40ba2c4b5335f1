/*
 * Declares storage of JSONObject values in a SharedPreferences instance that the caller passes to
 * each method. save takes no key, so the key an object is stored under is left to the
 * implementation.
 */
package network.requests;

import android.content.SharedPreferences;

import java.util.HashMap;

import org.json.JSONObject;

public interface JsonPreferenceStore {
    public JSONObject getJsonObject(SharedPreferences sharedPreferences, String key);
    public HashMap<String, JSONObject> getAll(SharedPreferences sharedPreferences);
    public void save(SharedPreferences sharedPreferences, JSONObject jsonObject);
    public void remove(SharedPreferences sharedPreferences, String key);
}
