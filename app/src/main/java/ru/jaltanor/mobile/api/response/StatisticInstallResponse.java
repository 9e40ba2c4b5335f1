/*
 * Install-tracking reply model; status and trackId start as false and 0 and keep them when the
 * keys are missing.
 */
package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticInstallResponse {

    @SerializedName("status")
    @Expose
    public boolean status = false;

    @SerializedName("track_id")
    @Expose
    public int trackId = 0;
}
