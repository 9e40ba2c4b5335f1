/*
 * Base Retrofit callback. An OK response body becomes a JSONApiObject through a JSONApiConverter
 * built from the given resource classes, and that object goes to onSuccess. For other responses,
 * the error body's error object becomes a BaseError, and its meta is copied over as a string.
 * Token and user-id codes restart login rather than calling back; other codes go to onServerError.
 * Transport failures and any exception while reading or parsing go to onError.
 */
package ru.jaltanor.mobile.api.oapi;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.oapi.jsonapi.JSONApiConverter;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.models.constants.HttpCode;
import ru.jaltanor.mobile.ui.activities.MainActivity;
import ru.jaltanor.mobile.utils.SharedPrefs;

public abstract class JSONApiCallback<T> implements Callback<T> {

    private JSONApiConverter mJSONApiConverter;

    /**
     * The varargs resource classes configure one converter, which is reused for every response
     * this callback handles.
     */
    public JSONApiCallback(Class<? extends Resource>... classes) {
        mJSONApiConverter = new JSONApiConverter(classes);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.code() == HttpCode.OK) {
                // The body is cast to ResponseBody, so T must be ResponseBody; string() reads the
                // body and closes it, so it can be read only once.
                onSuccess(call, mJSONApiConverter.fromJson(((ResponseBody) response.body()).string()));
            } else {
                JSONObject errorObj = new JSONObject(response.errorBody().string());
                BaseError mError = new Gson().fromJson(String.valueOf(errorObj.optJSONObject("error")), BaseError.class);
                // If the error body has no error object, this line throws, and the catch below
                // sends the exception to onError.
                JSONObject meta = errorObj.optJSONObject("error").optJSONObject("meta");
                if (meta != null) {
                    mError.setMeta(meta.toString());
                }
                switch (mError.getCode()) {
                    // Session / token errors: restore the session
                    case FsOapiRequest.CODE_INVALID_TOKEN:
                    case FsOapiRequest.CODE_EXPIRED_TOKEN:
                    case FsOapiRequest.CODE_INVALID_USER_ID:
                        // None of the abstract callbacks runs on this path, so the caller gets no
                        // result for this request.
                        tryRestore();
                        break;
                    default:
                        onServerError(mError, response);
                        break;
                }
            }
        } catch (Throwable e) {
            onError(call, e, response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        onError(call, e, null);
    }

    public abstract void onSuccess(Call<T> call, JSONApiObject response);

    public abstract void onError(Call<T> call, Throwable t, @Nullable Response<T> response);

    public abstract void onServerError(BaseError error, Response<T> response);

    /**
     * Clears the session token and opens MainActivity with a login URL in the LOAD_URL extra. When
     * both stored rl credentials are non-null, it uses the external login path with them
     * URI-encoded; otherwise it uses the autologin path. NEW_TASK is required because it starts
     * the activity from the application context.
     */
    private void tryRestore() {
        Log.wtf("FS FsOapi", "RESTORE SESSION");
        FsOapiSession.getInstance().clearToken();
        String rlUser = SharedPrefs.getInstance().getRlUser();
        String rlPassword = SharedPrefs.getInstance().getRlPassword();
        Intent oauth = new Intent(Fotostrana.getAppContext(), MainActivity.class);
        oauth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String url = "/login/?client_id=1573428&response_type=token&v=3&tryAutologin=1&vendor=2";
        if (rlUser != null && rlPassword != null) {
            url = "/external/?client_id=1573428&response_type=token&v=2&type=9&session[rl_user_id]="
                    + Uri.encode(rlUser)
                    + "&session[rl_password]="
                    + Uri.encode(rlPassword);
        }
        oauth.putExtra("LOAD_URL", FsOapiRequest.getOauthUrl() + url);
        Fotostrana.getAppContext().startActivity(oauth);
    }
}
