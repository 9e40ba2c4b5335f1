/*
 * Turns failed API calls and chat socket errors into user feedback. checkThrowable first checks
 * connectivity, then sorts the throwable: HTTP 401/403 logs the user out and restarts at
 * WelcomeActivity, and other HTTP codes and unknown hosts show a generic error toast.
 * processSocketError looks the socket code up in a table built in the constructor. Every toast is
 * posted to the main looper of the stored context, so both entry points can be called from any
 * thread.
 */
package ru.jaltanor.mobile.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.models.chat.event.repository.SocketError;
import ru.jaltanor.mobile.models.constants.HttpCode;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.utils.NetworkUtils;

import timber.log.Timber;

/**
 * Глобальный обработчик ошибок, приходящих с сервсиса
 */
@Singleton
public class ApiErrorResolver {
    public static final int CODE_UNKNOWN_ERROR = 1;
    public static final int CODE_APP_IS_OFF = 2;
    public static final int CODE_UNKNOWN_METHOD = 3;
    public static final int CODE_INVALID_TOKEN = 4;
    public static final int CODE_WRONG_TOKEN_TYPE = 5;
    public static final int CODE_TOO_MANY_REQUESTS = 6;
    public static final int CODE_EXPIRED_TOKEN = 7;
    public static final int CODE_INVALID_REQUEST = 8;
    public static final int CODE_ACCESS_DENIED = 15;
    public static final int CODE_DISABLED_METHOD = 23;
    public static final int CODE_INVALID_APP_ID = 101;
    public static final int CODE_INVALID_USER_ID = 103;
    public static final int CODE_CANT_AUTHORIZE_USER = 200;


    private LoginManager loginManager;
    private Context context;

    /**
     * Maps a socket error code to a string resource id. It is filled once by fillErrorDescription
     * and only read afterwards.
     */
    private SparseIntArray socketErrorDescriptions = new SparseIntArray();

    @Inject
    public ApiErrorResolver(LoginManager loginManager, Context context) {
        this.loginManager = loginManager;
        this.context = context;
        // Must run in the constructor, because processSocketError relies on the table being
        // complete.
        fillErrorDescription();
    }

    /**
     * Returns true when this method handled the error with a message or a logout, and false when
     * the caller should handle it. Example: online with an HTTP 500 shows chat_unknown_error and
     * returns true, while HTTP 401 logs out without a toast and returns true.
     */
    public boolean checkThrowable(Throwable throwable) {

        boolean isConnectionAvailable = NetworkUtils.isConnectionAvailable(context);

        // Being offline outranks the throwable's type. Any error, HTTP or not, then yields the
        // connection toast and true.
        if (!isConnectionAvailable) {
            showToast(R.string.connection_error);
            return true;
        }

        Timber.d(throwable);

        if (throwable instanceof HttpException) {
            HttpException exc = (HttpException) throwable;
            int responseCode = exc.code();
            if (responseCode == HttpCode.FORBIDDEN || responseCode == HttpCode.UNAUTHORIZED) {
                Fotostrana.getStatManager().metricaError("logout", "Logout from API");
                loginManager.logout();
                Intent intent = new Intent(context, WelcomeActivity.class);
                // NEW_TASK is required to start an activity from a non-Activity context.
                // CLEAR_TASK removes the screens of the logged-out session so Back cannot return
                // to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityLogged(context, intent);
            } else {
                showToast(R.string.chat_unknown_error);
            }
            return true;
        } else if (throwable instanceof UnknownHostException) {
            Timber.d(throwable);
            showToast(R.string.chat_unknown_error);
            return false;
        } else return false;
    }

    public void processSocketError(SocketError socketError) {
        // The key check is needed because SparseIntArray.get returns 0 for a missing key, and 0 is
        // no string resource. Codes missing from the table show nothing.
        if (socketErrorDescriptions.indexOfKey(socketError.getCode()) >= 0) {
            showToast(socketErrorDescriptions.get(socketError.getCode()));
        }
    }

    private void showToast(int res) {
        // Posting to the main looper lets network or socket threads call this. Views and toasts
        // have to be built on the UI thread.
        new Handler(context.getMainLooper()).post(() -> showStyledToastError(res));
    }

    private void showStyledToastError(int res) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_styled_error, null);

        TextView tv = layout.findViewById(R.id.tvText);
        String text = context.getString(res);
        tv.setText(text);
        // Hides the text view when the resource resolves to empty text, leaving only the layout's
        // other content.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        Toast toast = new Toast(context);
        // FILL_HORIZONTAL with TOP stretches the custom view across the top of the screen instead
        // of the default bottom-centred toast.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);

        toast.show();
    }

    private void fillErrorDescription() {
        // SparseIntArray.append is fastest when keys come in ascending order, as here. Codes 25
        // and 28 share the tech_error text.
        socketErrorDescriptions.append(2, R.string.socket_error_blacklisted);
        socketErrorDescriptions.append(3, R.string.socket_error_wrong_url_in_msg);
        socketErrorDescriptions.append(5, R.string.socket_error_blocked);
        socketErrorDescriptions.append(6, R.string.socket_error_other);
        socketErrorDescriptions.append(8, R.string.socket_error_empty_message);
        socketErrorDescriptions.append(14, R.string.socket_error_need_confirm_email);
        socketErrorDescriptions.append(15, R.string.socket_error_need_confirm_phone);
        socketErrorDescriptions.append(19, R.string.socket_error_need_confirm_avatar);
        socketErrorDescriptions.append(20, R.string.socket_error_system_user);
        socketErrorDescriptions.append(21, R.string.socket_error_opponent_banned);
        socketErrorDescriptions.append(22, R.string.socket_error_user_not_allow_messages);
        socketErrorDescriptions.append(22, R.string.socket_error_user_not_allow_messages);
        socketErrorDescriptions.append(23, R.string.socket_error_you_blacklist_opponent);
        socketErrorDescriptions.append(24, R.string.socket_error_too_more_contacts);
        socketErrorDescriptions.append(25, R.string.socket_error_tech_error);
        socketErrorDescriptions.append(26, R.string.socket_error_wrong_chat_role);
        socketErrorDescriptions.append(27, R.string.socket_error_chat_only_for_friends);
        socketErrorDescriptions.append(28, R.string.socket_error_tech_error);
        socketErrorDescriptions.append(29, R.string.socket_error_sh_error);
        socketErrorDescriptions.append(30, R.string.socket_error_message_edit_not_allowed);
    }

    // Logs the call through SafeDK and starts the activity unless the intent is null
    public static void startActivityLogged(Context context, Intent intent) {
        // Logging comes before the null check, so the call is recorded even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
