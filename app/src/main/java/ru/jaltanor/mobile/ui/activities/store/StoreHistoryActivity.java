package ru.jaltanor.mobile.ui.activities.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.fragments.store.StoreHistoryFragment;

/**
 * Hosts StoreHistoryFragment, the list of the user's store operations, with the balance the store
 * showed when it was opened. The fragment has its own back button.
 */
public class StoreHistoryActivity extends BaseActivity {

    private static final String EXTRA_MY_BALANCE = "my_balance";

    public static Intent newIntent(Context context, String myBalance) {
        Intent intent = new Intent(context, StoreHistoryActivity.class);
        intent.putExtra(EXTRA_MY_BALANCE, myBalance);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // A recreated activity finds the fragment already restored in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, StoreHistoryFragment.newInstance(getIntent().getStringExtra(EXTRA_MY_BALANCE)))
                    .commit();
        }
    }
}
