/*
 * Runs the report-and-block flow for users, photos and chat messages from a single shared
 * instance. Each public report method first stores the target user, object, message text and block
 * callback in fields, then opens a single-choice dialog whose button handlers read those fields at
 * click time. The positive button sends a claim through sendClaimV2, and in profile mode the
 * negative button adds the user to the blacklist instead. The chosen reason index lives in
 * mStrikeReason, which dismissing the dialog or any server reply resets to -1. Claims already sent
 * in this process are tracked so a repeated one is refused before it reaches the network.
 */
package ru.jaltanor.mobile.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;

public class ReportClaimManager {
    private static ReportClaimManager instance;
    private String userId;
    private String reportObjectId;
    private String messageText;
    private UserBlockCallback userBlockCallback;
    /**
     * Index of the checked item in the dialog list, or -1 when nothing is checked; it selects an
     * entry in the matching values array.
     */
    private int mStrikeReason = -1;
    /**
     * Positive button of the dialog shown last, held weakly so it can be enabled from the item
     * click listener once a reason is picked.
     */
    private WeakReference<Button> dialogButton;

    // Claims already sent in this process, keyed by user, object and message
    private final List<String> spamCache = new ArrayList<>();

    /**
     * Synchronized so two first calls on different threads still end up with one instance.
     */
    public synchronized static ReportClaimManager getInstance() {
        if (instance == null)
            instance = new ReportClaimManager();
        return instance;
    }
    /**
     * Called only after a blacklist request gets a response, never on failure or after a claim.
     */
    public interface UserBlockCallback {
        void onUserBlocked();
    }

    /**
     * Clearing messageText and the callback stops values from an earlier report leaking into this
     * claim; a null message later becomes the default text.
     */
    public void reportUserPhoto(Activity activity,String userId, String reportObjectId) {
        this.userId = userId;
        this.reportObjectId = reportObjectId;
        messageText = null;
        userBlockCallback = null;
        show(activity, R.string.photo_strike_dialog_title,
                R.string.photo_strike_dialog_button,
                R.array.claim_user_photo_texts,
                R.array.claim_user_photo_values);
    }
    public void reportChatPhoto(Activity activity,String userId, String reportObjectId) {
        this.userId = userId;
        this.reportObjectId = reportObjectId;
        messageText = null;
        userBlockCallback = null;
        show(activity, R.string.photo_strike_dialog_title,
                R.string.photo_strike_dialog_button,
                R.array.claim_chat_message_photo_texts,
                R.array.claim_chat_message_photo_values);
    }
    /**
     * Unlike the photo reports, the message text is kept, so it is sent with the claim and becomes
     * part of the duplicate key.
     */
    public void reportChatMessage(Activity activity, String userId, String reportObjectId, String message) {
        this.userId = userId;
        this.reportObjectId = reportObjectId;
        messageText = message;
        userBlockCallback = null;
        show(activity, R.string.photo_strike_message_dialog_title,
                R.string.photo_strike_dialog_button,
                R.array.claim_chat_message_photo_texts,
                R.array.claim_chat_message_photo_values);
    }
    public void reportNightChatMessage(Activity activity, String userId, String reportObjectId, String message) {
        this.userId = userId;
        this.reportObjectId = reportObjectId;
        messageText = message;
        userBlockCallback = null;
        show(activity, R.string.photo_strike_message_dialog_title,
                R.string.photo_strike_dialog_button,
                R.array.night_chat_claim_texts,
                R.array.night_chat_claim_values);
    }
    /**
     * Profile mode passes addReport true: the positive button sends a claim and the negative
     * button blocks the user with the chosen reason. The positive button is not disabled here, so
     * a claim can go out with no choice and then uses reason "1".
     */
    public void reportUserProfile(Activity activity, String userId, UserBlockCallback callback) {
        this.userId = userId;
        reportObjectId = null;
        messageText = null;
        userBlockCallback = callback;
        show(activity, R.string.profile_strike_dialog_title,
                R.string.profile_report_button,
                R.string.profile_strike_button,
                R.array.claim_profile_texts,
                R.array.claim_profile_values, true);
    }
    /**
     * Blocks without a dialog, using whatever reason index is stored (normally -1, giving reason
     * "0"), and skips the blocked toast; the callback still runs on a response.
     */
    public void blockUser(Activity activity, String userId, UserBlockCallback callback) {
        this.userId = userId;
        reportObjectId = null;
        messageText = null;
        userBlockCallback = callback;
        sendStrikeRequest(activity, mStrikeReason, R.array.claim_profile_values,false);
    }


    /**
     * Non-profile dialogs use the plain cancel label and addReport false, so cancelling only
     * closes the dialog.
     */
    private void show(final Activity activity, int titleRes, int positiveRes, int textRes, int valueRes) {
        show(activity, titleRes, positiveRes, R.string.photo_strike_dialog_button_cancel,
                textRes, valueRes, false);
    }
    private void show(final Activity activity, int titleRes, int
            positiveRes, int negativeRes, int textRes, final int valueRes, boolean addReport) {
        // The text and value arrays must have the same order, because the index picked here is
        // used to read the value array when sending.
        String[] texts = activity.getResources().getStringArray(textRes);
        AlertDialog dialog = new AlertDialog.Builder(activity,R.style.Theme_App_Dialog_Claim)
                .setTitle(titleRes)
                .setPositiveButton(positiveRes, (dialog1, which) -> {
                    // mStrikeReason is read when the button is clicked, not when the dialog is
                    // built.
                    sendClaimRequest(activity, mStrikeReason, valueRes);
                })
                .setNegativeButton(negativeRes, (dialogInterface, i) -> {
                    if (addReport)
                        sendStrikeRequest(activity, mStrikeReason, valueRes);
                    dialogInterface.dismiss();
                })
                .setOnDismissListener(dialogInterface -> mStrikeReason = -1)
                .setSingleChoiceItems(texts, -1, (dialogInterface, i) -> {
                    mStrikeReason = i;
                    dialogButton.get().setEnabled(true);
                }).create();
        // AlertDialog.getButton returns the button only after show(), so the reference is taken
        // afterwards.
        dialog.show();
        dialogButton = new WeakReference<>(dialog.getButton(
                AlertDialog.BUTTON_POSITIVE));
        // The positive button stays disabled until a reason is chosen
        if (!addReport)
            dialogButton.get().setEnabled(false);
    }


    private void sendClaimRequest(final Activity activity, int strikeReason, int valuesRes) {
        String reason = "1";
        // Example: strikeReason 2 sends the third string of the values array; with no choice (-1)
        // the reason stays "1".
        if (strikeReason >= 0)
            reason = activity.getResources().getStringArray(valuesRes)[strikeReason];

        // A null or empty message is replaced and the replacement is stored back in the field, so
        // the default text is also what goes into the key below.
        if(TextUtils.isEmpty(messageText))
            messageText = "From mobile API (Android)";

        // String concatenation turns a null into "null"; a profile claim for user 42 gives the key
        // "42:null:From mobile API (Android)".
        String hash = userId + ":" + reportObjectId + ":" + messageText;

        // A claim with the same key only shows the in-review toast and sends nothing.
        if(spamCache.contains(hash)){
            Toast.makeText(activity, R.string.claim_in_review, Toast.LENGTH_LONG).show();
            return;
        }

        // Added before sending and removed again if the request fails, so a failed claim can be
        // resent in this process.
        spamCache.add(hash);

        Call<ResponseBody> call = Fotostrana.getClient().sendClaimV2(FsOapiSession.getInstance().getToken(),userId, reason, messageText, reportObjectId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls onResponse for any HTTP status, so the sent toast appears and the
                // key stays cached for error statuses as well.
                Toast.makeText(activity, R.string.photo_strike_dialog_sent, Toast.LENGTH_LONG).show();
                mStrikeReason = -1;
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mStrikeReason = -1;
                // Dropping the key lets the same claim be sent again after a network failure.
                spamCache.remove(hash);
                Toast.makeText(activity, R.string.photo_strike_dialog_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The short form always shows the blocked toast on a response.
     */
    private void sendStrikeRequest(final Activity activity, int strikeReason, int valuesRes) {
        sendStrikeRequest(activity, strikeReason, valuesRes, true);
    }
    private void sendStrikeRequest(final Activity activity, int strikeReason, int valuesRes, final boolean userBlockedToast) {
        // The blacklist default reason is "0", while a claim with no choice defaults to "1".
        final String reason = strikeReason >= 0 ?
                activity.getResources().getStringArray(valuesRes)[strikeReason] : "0";
        HashMap<String, String> params = new HashMap<>();
        params.put("reason", reason);

        // The reason travels in a parameter map, unlike the claim call, which takes it as an
        // argument.
        Call<ResponseBody> call = Fotostrana.getClient().addToBlacklist(FsOapiSession.getInstance().getToken(),userId, params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (userBlockedToast)
                    Toast.makeText(activity, R.string.profile_blocked, Toast.LENGTH_LONG).show();
                // Reset here as well, because the no-dialog block path has no dismiss listener to
                // clear it.
                mStrikeReason = -1;
                if (userBlockCallback != null)
                    userBlockCallback.onUserBlocked();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the block callback is not called, so callers only see a completed
                // block.
                Toast.makeText(activity, R.string.photo_strike_dialog_error, Toast.LENGTH_LONG).show();
                mStrikeReason = -1;
            }
        });
    }
}
