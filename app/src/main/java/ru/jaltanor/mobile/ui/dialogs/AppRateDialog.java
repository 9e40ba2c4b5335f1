package ru.jaltanor.mobile.ui.dialogs;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import ru.jaltanor.mobile.managers.ConfigManager;

/**
 * The older app-rate dialog that the DI graph still injects; current code opens
 * ru.jaltanor.mobile.ui.AppRateBottomDialog instead.
 */
public class AppRateDialog extends DialogFragment {

    @Inject
    ConfigManager configManager;
}
