/*
 * Binds the meetings feed layout to a fragment's existing view, so requireView throws if the
 * fragment has no view yet.
 */
package ru.jaltanor.mobile.ui.main.meetings

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.jaltanor.mobile.databinding.FragmentMeetingsFeedBinding

class MeetingsFeedBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentMeetingsFeedBinding.bind(fragment.requireView())
    }
}
