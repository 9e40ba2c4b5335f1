/*
 * Debug screen that builds one block of text from the session, domains, optional stage number and
 * the user's A/B test groups, and shows it in a text view. onCreate injects, inflates the layout
 * and wires the copy button, then fills the text. The button copies whatever the view currently
 * shows to the clipboard and toasts whether that worked.
 */
package ru.jaltanor.mobile.ui.activities;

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
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;

public class DebugSettingsActivity extends BaseAppCompatActivity {
    private TextView tvDebug;
    private Button btnCopy;
    @Inject
    ConfigManager configManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so configManager is set before any later step
        // reads it.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_settings);

        tvDebug = findViewById(R.id.tvDebug);
        btnCopy = findViewById(R.id.btnCopy);

        btnCopy.setOnClickListener(v -> {
            // Reads the text at click time, so it copies exactly what fillDebugInfo last set.
            String log = tvDebug.getText().toString();
            toast(copyToClipboard(log) ? "Copied" : "Cant't copy");
        });

        fillDebugInfo();
    }

    private boolean copyToClipboard(String text) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // "FS:PushToken" is only the clip's label. The clip content is the whole debug text.
            ClipData clip = ClipData.newPlainText("FS:PushToken", text);
            clipboardManager.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void fillDebugInfo() {
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("UserId: ").append(FsOapiSession.getInstance().getUserId()).append("\n");
        infoBuilder.append("UserToken: ").append(FsOapiSession.getInstance().getToken()).append("\n");
        infoBuilder.append("UserAgent:").append(Fotostrana.userAgent).append("\n");
        infoBuilder.append("RetrofitUrl: ").append(Fotostrana.getFsDomainForApi(null)).append("\n");
        String stageNumber = Fotostrana.getOapiStageNumber();
        // The stage line is skipped when the stage number is null or empty.
        if (!TextUtils.isEmpty(stageNumber)) {
            infoBuilder.append("Stage: ").append(stageNumber).append("\n");
        }
        infoBuilder.append("WebUrl: ").append("https://").append(Fotostrana.getWebviewDomain()).append("\n");

        // The whole A/B section is skipped if the manager, the config or the test list is null.
        if (configManager != null && configManager.getConfig() != null && configManager.getConfig().getAb_tests() != null) {
            infoBuilder.append("A\\B tests:");
            for (WebAppConfig.UserAbTest abTest : configManager.getConfig().getAb_tests()) {
                // Each test is preceded by a separator, and one more follows the loop. With two
                // tests the text reads: header, sep, test 1, sep, test 2, sep. With an empty list
                // it is just the header and one sep.
                infoBuilder.append("\n=======\n");
                infoBuilder.append("Test: ").append(abTest.getTest_id()).append("/").append(abTest.getTest_title()).append("\n");
                infoBuilder.append("Group: ").append(abTest.getUser_group()).append("/").append(abTest.getUser_group_name());
            }
            infoBuilder.append("\n=======");
        }

        // The StringBuilder is passed directly as a CharSequence.
        tvDebug.setText(infoBuilder);
    }
}
