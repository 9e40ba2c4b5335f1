/*
 * Immutable event pairing an ad's key with the story whose link was followed, posted on EventBus.
 */
package dortanex.tech.dsp.presentation.activities;

import dortanex.tech.dsp.unfiled.AdResponse2;

public final class AdClickEvent {
    public final String activityKey;
    public final AdResponse2 story;

    public AdClickEvent(String key, AdResponse2 response) {
        this.activityKey = key;
        this.story = response;
    }
}
