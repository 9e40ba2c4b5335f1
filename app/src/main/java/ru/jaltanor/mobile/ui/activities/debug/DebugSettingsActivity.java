/*
 * Shows a debug screen that lists the session user id and token, the user agent, the API and web
 * domains, an optional stage number and the user's A/B test groups. Buttons copy that text, or
 * break or clear the stored token. fillDebugInfo builds the text only once, in onCreate. The token
 * buttons change LoginManager and clear cookies but do not rebuild the text.
 */
package ru.jaltanor.mobile.ui.activities.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;

public class DebugSettingsActivity extends BaseAppCompatActivity {

    @Inject
    ConfigManager configManager;

    @Inject
    LoginManager loginManager;

    @Inject
    CookieWrapperManager cookieWrapper;

    private TextView tvDebug;
    private Button   btnCopy;
    private Button btnTokenBroke;
    private Button btnTokenClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the three managers are already set if the base
        // class setup reads them.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_settings);
        tvDebug = findViewById(R.id.tvDebug);
        btnCopy =  findViewById(R.id.btnCopy);

        btnTokenBroke =  findViewById(R.id.btnTokenBroke);
        btnTokenClear =  findViewById(R.id.btnTokenClear);

        btnCopy.setOnClickListener(view -> {
            String s = tvDebug.getText().toString();
            boolean resBool = copyToClipboard(s);
            // The copied text is whatever tvDebug shows at click time, and that includes the user
            // token.
            toast(resBool ? "Copied" : "Can't copy");
        });
        btnTokenBroke.setOnClickListener(view -> {
            brokeToken();
        });
        btnTokenClear.setOnClickListener(view -> {
            clearToken();
        });
        fillDebugInfo();
    }

    private void clearToken(){
        // Sets the token to null and then clears cookies through the wrapper; the toast reports
        // both.
        loginManager.setToken(null);
        cookieWrapper.clearCookies();
        toast("Установлен Токен = null \nКуки очищены");
    }
    /**
     * The prefix "TEST-BROKE-TOKEN-" is 17 characters, the same as the cut made by substring(17).
     * A token of 17 chars or more keeps its length: a 40-char token becomes the prefix plus its last 23
     * chars.
     */
    private void brokeToken(){
        String token = loginManager.getToken();
        // A null token, or one shorter than 17 characters, becomes the prefix alone: a
        // 10-character token ends up as TEST-BROKE-TOKEN- with nothing after it.
        loginManager.setToken("TEST-BROKE-TOKEN-" + (token == null || token.length() < 17 ? "" : token.substring(17)));
        toast("Установлен Токен = " + loginManager.getToken() + "\nКуки очищены");
        cookieWrapper.clearCookies();
    }

    private boolean copyToClipboard(String str){
        boolean resultBool;
        try {
            // Any exception here is caught and reported as false rather than escaping the click
            // handler, including one caused by getSystemService returning null.
            ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("FS:PushToken", str);
            clipboard.setPrimaryClip(clip);
            resultBool = true;
        } catch (Exception e){
            resultBool = false;
        }
        return resultBool;
    }

    private void fillDebugInfo(){
        StringBuilder sb = new StringBuilder();
        // The user id and token come from the FsOapiSession singleton, not from LoginManager.
        sb.append("UserId: ").append(FsOapiSession.getInstance().getUserId());
        sb.append("\nUserToken: ").append(FsOapiSession.getInstance().getToken());
        sb.append("\nUserAgent:").append(Fotostrana.userAgent);
        sb.append("\nRetrofitUrl: ").append(Fotostrana.getFsDomainForApi(null)).append("\n");

        String stageNumber = Fotostrana.getOapiStageNumber();
        // The stage line is added only when the stage number is non-empty, so both null and an
        // empty string skip it.
        if (!TextUtils.isEmpty(stageNumber)) sb.append("Stage: ").append(stageNumber).append("\n");
        sb.append("WebUrl: https://").append(Fotostrana.getWebviewDomain()).append("\n");

        // If the manager, its config or the test list is null, the whole A/B block is left out. An
        // empty list still prints the header followed by one closing separator.
        if (configManager != null
                && configManager.getConfig() != null
                && configManager.getConfig().getAb_tests() != null ){
            sb.append("A\\B tests:");
            for (WebAppConfig.UserAbTest test : configManager.getConfig().getAb_tests()){
                sb.append("\n=======\nTest: ").append(test.getTest_id()).append("/").append(test.getTest_title());
                sb.append("\nGroup: ").append(test.getUser_group()).append("/").append(test.getUser_group_name());
            }
            sb.append("\n=======");
        }
        tvDebug.setText(sb);
    }

}
