/*
 * Screen that puts MyProfileFullFragment into R.id.container and passes it a flag from the
 * launching Intent that says whether to open the photos. The one-argument newIntent leaves the
 * extra out, which onCreate reads as false.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment;

public class MyProfileFullActivity extends BaseActivity {

    private static final String EXTRA_OPEN_PHOTOS = "extra_open_photos";

    public static Intent newIntent(Context context) {
        return new Intent(context, MyProfileFullActivity.class);
    }

    public static Intent newIntent(Context context, boolean openPhotos) {
        Intent intent = new Intent(context, MyProfileFullActivity.class);
        intent.putExtra(EXTRA_OPEN_PHOTOS, openPhotos);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_full);

        boolean openPhotos = getIntent().getBooleanExtra(EXTRA_OPEN_PHOTOS, false);
        // Uses replace, so on each onCreate whatever the container holds, including a fragment
        // restored by the system, is swapped for a new instance.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, MyProfileFullFragment.newInstance(MyProfileFullFragment.createBundle(openPhotos, true)))
                .commit();
    }
}
