/*
 * Receives a launch and forwards it at once to another screen, copying over every extra from its
 * own intent, then closes itself. MainActivity3 is chosen when the app is visible and
 * WelcomeActivity otherwise.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.utils.LifecycleHandler;

public class PushHandleActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent;
        if (LifecycleHandler.isApplicationVisible()) {
            // показываем MainActivity только если приложение открыто
            intent = createDestIntentWithExtrasCopy(MainActivity3.class);
        } else {
            intent = createDestIntentWithExtrasCopy(WelcomeActivity.class);
        }
        // New task plus clear task drops any existing screens, so the destination starts as the
        // only activity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private Intent createDestIntentWithExtrasCopy(Class intentDest) {
        Intent newIntentStartActivity = new Intent(PushHandleActivity.this, intentDest);
        // getExtras is null when the launching intent carries no extras; the copy is skipped in
        // that case.
        if (getIntent().getExtras() != null) {
            newIntentStartActivity.putExtras(getIntent().getExtras());
        }
        return newIntentStartActivity;
    }

}
