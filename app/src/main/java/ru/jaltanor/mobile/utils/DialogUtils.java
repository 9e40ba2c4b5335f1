package ru.jaltanor.mobile.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Class utils for show fragments such as {@link androidx.fragment.app.DialogFragment}
 * <p>Because method show in DialogFragment use method commit(),
 * app can crash with exception  - java.lang.IllegalStateException:
 * Can not perform this action after onSaveInstanceState..
 * This class use transaction with method commitAllowingStateLoss() instead of commit().
 */
public class DialogUtils {

    /**
     * Simple show function.
     * Transaction used fragmentClass simple name as tagName
     * @param fragmentManager active fragmentManager
     * @param fragment must show
     */
    public static void showAllowingStateLoss(final FragmentManager fragmentManager,
                                             Fragment fragment) {
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag is the class simple name, so two fragments of the same class share a tag and a
        // lookup by tag finds only one of them.
        transaction.add(fragment, fragment.getClass().getSimpleName());
        // If the state was already saved, this add can be lost when the activity is recreated, but
        // no exception is thrown.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Simple show function.
     * @param fragmentManager active fragmentManager
     * @param fragment must show
     * @param fragmentTagName tagName id fragment
     */
    public static void showAllowingStateLoss(final FragmentManager fragmentManager,
                                             Fragment fragment,
                                             String fragmentTagName) {
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, fragmentTagName);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same as above for framework android.app fragments, which use a separate manager type.
     */
    public static void showAllowingStateLoss(final android.app.FragmentManager fragmentManager,
                                             android.app.Fragment fragment,
                                             String fragmentTagName) {
        final android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, fragmentTagName);
        transaction.commitAllowingStateLoss();
    }
}
