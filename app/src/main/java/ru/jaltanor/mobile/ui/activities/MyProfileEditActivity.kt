package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile.ui.activities.base.BaseBindingFsActivity
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileEditFragment

/**
 * Hosts MyProfileEditFragment, the editor of the user's own profile fields, under a toolbar.
 */
class MyProfileEditActivity : BaseBindingFsActivity() {

    override fun initScreen() {
        binding.tvToolbarTitle.setText(R.string.toolbar_my_profile_edit)

        openFragmentRoot(MyProfileEditFragment())
    }
}
