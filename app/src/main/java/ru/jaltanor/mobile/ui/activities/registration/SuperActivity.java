/*
 * Holds the steps every registration screen shares. onCreate sets the layout from
 * getContentViewId, binds the views and installs a bound toolbar, and only then calls
 * onCreateActivity, so subclasses can use their views there. It also picks slide animations from a
 * start counter, lets the home button finish the screen, and shows and hides a single progress
 * dialog.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import ru.jaltanor.mobile.R;

import timber.log.Timber;

/**
 * Базовый класс для активити приложения
 */
public abstract class SuperActivity extends AppCompatActivity {

    private String TAG = getClass().getSimpleName();

    /**
     * onCreate sets this to 1, or to 2 when restoring state. The first onStart after a fresh
     * create raises 1 to 2 without animating; from then on, each onStart sees a value above 1 and
     * plays the slide-right transition.
     */
    int onStartCount = 0;
    /**
     * Subclasses that declare their own mToolbar field hide this one, so for them it stays null
     * and they install their toolbar themselves.
     */
    public Toolbar mToolbar;

    protected abstract int getContentViewId();

    protected abstract void onCreateActivity(Bundle savedInstanceState);

    @Override
    protected void onStart() {
        super.onStart();
        if (onStartCount > 1) {
            this.overridePendingTransition(R.anim.slideinright, R.anim.slideoutright);
        } else if (onStartCount == 1) {
            onStartCount++;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, returning to the previous step, and the item is still
        // passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStartCount = 1;
        // A fresh start slides in from the left; a restored screen skips that animation and counts
        // as already started.
        if (savedInstanceState == null) {
            this.overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
        } else {
            onStartCount = 2;
        }

        Log.v(TAG, "onCreate");

        // Views exist only after setContentView, and bind must fill the fields before
        // onCreateActivity uses them.
        setContentView(getContentViewId());
        ButterKnife.bind(this);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        onCreateActivity(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("=== OnResume: (" + getClass().getSimpleName() + ".java:1) ===");
    }

    /**
     * Non-null only while this activity's loader is showing.
     */
    private ProgressDialogFragment progressDialogFragment;

    public void showLoader() {
        try {
            // While a loader is showing, further calls do nothing, so at most one loader is shown
            // at a time.
            if (progressDialogFragment == null) {
                progressDialogFragment = new ProgressDialogFragment();
                progressDialogFragment.show(getSupportFragmentManager(), "loader");
            }
        } catch (Throwable e) {
            // failures while showing the loader are ignored
            progressDialogFragment = null;
        }
    }

    public void dismissLoader() {
        try {
            if (progressDialogFragment != null) {
                ProgressDialogFragment dialog = progressDialogFragment;
                // The field is cleared before dismiss, so the loader is no longer recorded even if
                // dismiss throws.
                progressDialogFragment = null;
                dialog.dismiss();
            }
        } catch (Throwable e) {
            // The field is already null at this point, so this call returns at once instead of
            // looping.
            dismissLoader();
        }
    }
}
