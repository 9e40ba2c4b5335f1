/*
 * Abstract base that runs a fixed creation sequence: pick an entry animation, inflate
 * getContentViewId, bind views, install the optional toolbar, then call onCreateActivity. A
 * counter decides which slide plays on later starts, and showLoader and dismissLoader manage one
 * progress dialog.
 */
package ru.jaltanor.mobile.ui.activities.base;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.base.language.BaseLanguageActivity;
import ru.jaltanor.mobile.ui.activities.registration.ProgressDialogFragment;

import timber.log.Timber;

public abstract class SuperActivity extends BaseLanguageActivity {
    private String TAG = getClass().getSimpleName();

    /**
     * Nullable lets binding succeed on layouts without toolbar2, leaving the field null.
     */
    @Nullable
    @BindView(R.id.toolbar2)
    public Toolbar mToolbar;

    protected abstract int getContentViewId();

    protected abstract void onCreateActivity(@Nullable Bundle savedInstanceState);

    /**
     * Trace: a fresh create sets 1, the first onStart sees 1 and moves it to 2 with no animation,
     * and later starts see 2 and slide right. A restored activity starts at 2, so even its first
     * start slides right.
     */
    int onStartCount = 0;

    @Override
    protected void onStart() {
        super.onStart();
        if (onStartCount > 1) {
            overridePendingTransition(R.anim.slideinright, R.anim.slideoutright);
        } else if (onStartCount == 1) {
            onStartCount++;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onStartCount = 1;
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);

        } else {
            onStartCount = 2;
        }
        Log.v(TAG, "onCreate");

        // The layout must be inflated before ButterKnife.bind, and binding must precede
        // onCreateActivity so subclasses can use bound fields.
        setContentView(getContentViewId());
        ButterKnife.bind(this);

        if (mToolbar != null)
            setSupportActionBar(mToolbar);

        onCreateActivity(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("=== OnResume: (" + getClass().getSimpleName() + ".java:1" + ") ===");
    }

    private ProgressDialogFragment progressDialogFragment;

    public void showLoader() {
        try {
            // The null check stops repeated calls from stacking dialogs; any failure clears the
            // field so the next call tries again.
            if (progressDialogFragment == null) {
                progressDialogFragment = new ProgressDialogFragment();
                progressDialogFragment.show(getSupportFragmentManager(), "loader");
            }
        } catch (Throwable e) {
            progressDialogFragment = null;
        }
    }

    public void dismissLoader() {
        try {
            if (progressDialogFragment != null) {

                progressDialogFragment.dismiss();
                progressDialogFragment = null;
            }
        } catch (Throwable e) {
            progressDialogFragment = null;
        }
    }
}
