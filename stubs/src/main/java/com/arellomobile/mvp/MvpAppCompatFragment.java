/*
 * Stand-in for com.arellomobile.mvp.MvpAppCompatFragment (Moxy's moxy-app-compat), whose served
 * builds extend the old support library: this one extends androidx Fragment and drives the served
 * Moxy MvpDelegate through the fragment's lifecycle.
 */
package com.arellomobile.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MvpAppCompatFragment extends Fragment {

    private boolean stateSaved;
    private MvpDelegate<? extends MvpAppCompatFragment> mvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        stateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenters go with the fragment only when it really leaves: its activity finishes,
        // or it is removed (itself or a parent) without its state being kept.
        if (getActivity() != null && getActivity().isFinishing()) {
            getMvpDelegate().onDestroy();
            return;
        }
        if (stateSaved) {
            stateSaved = false;
            return;
        }
        boolean removing = isRemoving();
        for (Fragment parent = getParentFragment(); !removing && parent != null; parent = parent.getParentFragment()) {
            removing = parent.isRemoving();
        }
        if (removing) {
            getMvpDelegate().onDestroy();
        }
    }

    public MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }
}
