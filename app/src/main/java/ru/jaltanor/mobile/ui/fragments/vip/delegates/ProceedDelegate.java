/*
 * Callbacks a screen implements to receive proceed, close and adv actions.
 */
package ru.jaltanor.mobile.ui.fragments.vip.delegates;

public interface ProceedDelegate {
    void onProceed();
    void onClose();
    void onAdv();
}
