package ru.jaltanor.mobile.ui.dialogs.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.ui.activities.base.language.BaseLanguageActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LanguageDialogFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.startInProcess();
    }

    public static class HostActivity extends BaseLanguageActivity {
        boolean languageChanged;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onLanguageChanged() {
            languageChanged = true;
        }
    }

    /** The language saved here outlives the test in the app's persistent prefs: back to English. */
    @After
    public void englishAgain() {
        LocaleManager.setLocalePrefs("en");
    }

    @Test
    public void pickingAnotherLanguageSavesItAndTellsTheActivity() {
        LocaleManager.setLocalePrefs("en");
        HostActivity activity = Robolectric.setupActivity(HostActivity.class);

        LocaleManager.showLanguageDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        LanguageDialogFragment dialog = (LanguageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("languageDialog");
        RecyclerView rvLanguages = dialog.requireDialog().findViewById(R.id.rvLanguages);
        rvLanguages.measure(0, 0);
        rvLanguages.layout(0, 0, 1000, 1000);
        rvLanguages.findViewHolderForAdapterPosition(0).itemView.performClick(); // Russian
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ru", LocaleManager.getLocalePrefs());
        assertTrue(activity.languageChanged);
    }
}
