package dortanex.tech.dsp.unfiled;

/** What one DSP request told about itself: its id, its tracking data and how many more ads it holds. */
public final class RequestInfo {
    private final String requestId;
    private final String trackingData;
    private final int extraCount;

    public RequestInfo(String requestId, String trackingData, int extraCount) {
        this.requestId = requestId;
        this.trackingData = trackingData;
        this.extraCount = extraCount;
    }

    public static RequestInfo fromAdResponse(AdResponse2 response) {
        return new RequestInfo(response.getRequestId(), response.getTrackingData(), response.getExtraCount());
    }

    public String getRequestId() { return requestId; }
    public String getTrackingData() { return trackingData; }
    public int getExtraCount() { return extraCount; }
}
