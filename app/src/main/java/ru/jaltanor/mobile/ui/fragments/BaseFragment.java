/*
 * Abstract base for the app's fragments that adds helpers subclasses call from their own code:
 * toasts that are skipped once the fragment is detached, a themed popup menu, a dialog shown on
 * the child fragment manager, and two ways to post a callback to the UI thread through the host
 * activity. None of the helpers keeps state of its own.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Lifecycle;

import com.arellomobile.mvp.MvpAppCompatFragment;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.dialogs.FlavourDialogFragment;
import ru.jaltanor.mobile.utils.funcs.Func;

import timber.log.Timber;

public abstract class BaseFragment extends MvpAppCompatFragment {

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("=== OnResume: (" + this.getClass().getSimpleName() + ".java:" + 1 + ") ===");
    }

    protected void showToast(String text) {
        if (isAdded()) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The isAdded check comes before getString, which needs an attached fragment to resolve the
     * resource.
     */
    protected void showToast(int res) {
        if (isAdded()) showToast(getString(res));
    }

    protected void showFlavourDialog() {
        FlavourDialogFragment newFragment = FlavourDialogFragment.newInstance();
        newFragment.show(getChildFragmentManager(), "flavourDialog");
    }

    public void showPopupMenu(View anchor, int menuId, PopupMenu.OnMenuItemClickListener itemListener) {
        Context wrapper = new ContextThemeWrapper(getContext(), R.style.PopupMenu);
        // The theme wrapper and the style resource both apply R.style.PopupMenu; the two zeros are
        // the gravity and the default style attribute.
        PopupMenu popup = new PopupMenu(wrapper, anchor, 0, 0, R.style.PopupMenu);
        popup.getMenuInflater().inflate(menuId, popup.getMenu());

        popup.setOnMenuItemClickListener(itemListener);

        popup.show();
    }

    /**
     * Posts func only while an activity exists and the lifecycle is at least STARTED; otherwise
     * the call is dropped, not queued for later.
     */
    public void runUiStarted(Func func) {
        if (getActivity() == null || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        getActivity().runOnUiThread(func::run);
    }

    /**
     * Same as runUiStarted without the lifecycle check, so it also runs while the fragment is
     * created or stopped, as long as an activity is present.
     */
    public void runUi(Func func) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(func::run);
    }

}
