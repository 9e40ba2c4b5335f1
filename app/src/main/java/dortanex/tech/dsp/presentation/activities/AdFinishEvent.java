/*
 * Immutable event carrying an ad id, matched by BaseVideoAdActivity.onFinishEvent against its own
 * id.
 */
package dortanex.tech.dsp.presentation.activities;

public final class AdFinishEvent {

    public final String adId;

    public AdFinishEvent(String adId) {
        this.adId = adId;
    }

}
