package ru.jaltanor.mobile.ui.fragments.newregistration;

import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;

/**
 * Registration step the injection graph fills (push, login and profile fetch from the base); it
 * adds no view or field of its own.
 */
public class NewRegistrationWelcomeFragment extends NewRegistrationBaseFragment {
}
