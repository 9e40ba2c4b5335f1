/*
 * Parses the server's versions answer into top-level versions and a map of per-adapter entries,
 * which getAdapterInfo looks up by name, giving null for a name the answer did not list. read
 * never throws; it falls back to null versions on any read or JSON error.
 */
package me.garrera.ads.mediation;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The versions answer: {"version": .., "minVersion": .., "adapters": {"<name>": {"version": ..,
 * "minVersion": ..}}}. A missing version is null (it then compares as equal); an unreadable answer
 * gives null versions and no adapters.
 */
public class MediationInfoResponse {
    public final String version;
    public final String minVersion;
    private final HashMap<String, AdapterInfoResponse> adapters;

    public MediationInfoResponse(String version, String minVersion, HashMap<String, AdapterInfoResponse> adapters) {
        this.version = version;
        this.minVersion = minVersion;
        this.adapters = adapters;
    }

    public AdapterInfoResponse getAdapterInfo(String name) {
        return adapters.get(name);
    }

    public static MediationInfoResponse read(Response response) {
        HashMap<String, AdapterInfoResponse> adapters = new HashMap<>();
        try (ResponseBody body = response.body()) {
            // A response with no body is parsed as an empty object, giving null versions and no
            // adapters.
            JSONObject json = new JSONObject(body == null ? "{}" : body.string());
            JSONObject list = json.optJSONObject("adapters");
            if (list != null) {
                for (java.util.Iterator<String> it = list.keys(); it.hasNext(); ) {
                    String name = it.next();
                    // getJSONObject throws when an entry is not an object; the catch then keeps
                    // the entries already read but drops both top-level versions.
                    JSONObject adapter = list.getJSONObject(name);
                    adapters.put(name, new AdapterInfoResponse(text(adapter, "version"), text(adapter, "minVersion")));
                }
            }
            return new MediationInfoResponse(text(json, "version"), text(json, "minVersion"), adapters);
        } catch (IOException | JSONException e) {
            return new MediationInfoResponse(null, null, adapters);
        }
    }

    /**
     * A missing key and a JSON null both give null; numbers come back as text, so 2 reads as "2".
     */
    private static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
