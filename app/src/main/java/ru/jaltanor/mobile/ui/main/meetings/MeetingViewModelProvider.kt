package ru.jaltanor.mobile.ui.main.meetings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment

class MeetingViewModelProvider(

    private val fragment: Fragment,
    private val baseFragment: BaseMvvmFragment

) : (() -> ViewModel) {

    /**
     * Scoped to the given fragment, so repeated calls return the same instance.
     */
    override fun invoke(): ViewModel =
        ViewModelProvider(
            fragment,
            baseFragment.viewModelFactory
        ).get(MeetingViewModel::class.java)
}
