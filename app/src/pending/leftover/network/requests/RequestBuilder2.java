/*
 * Declares how network traffic is assembled: OkHttp Request objects built from JSON or from a URL
 * with a JSON body, a JSON fetch from a URL, and JSON built from event and mediation data.
 */
package network.requests;

import okhttp3.Request;

import org.json.JSONObject;

import dortanex.tech.analytics.domain.models.EventRequest;
import dortanex.tech.unfiled.MediationInfo;

public interface RequestBuilder2 {
    Request buildRequest(JSONObject data);
    Request buildPostRequest(String urlString, JSONObject jsonObject);
    JSONObject fetchJson(String logInfoUrl);
    JSONObject toEventJson(EventRequest eventRequest);
    JSONObject buildMediationPayload(String slotId, String placementId, MediationInfo info);
}
