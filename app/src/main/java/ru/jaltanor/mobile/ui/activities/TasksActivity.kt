/*
 * Shows the tasks fragment as this screen's root and, as that fragment's listener, closes the
 * screen when the fragment reports a back click.
 */
package ru.jaltanor.mobile.ui.activities

import android.content.Context
import android.content.Intent

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile.databinding.ActivityTasksBinding
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment

class TasksActivity : BaseBindingActivity(R.layout.activity_tasks), TasksFragment.TasksFragmentListener {
    val binding by viewBinding(ActivityTasksBinding::bind)

    override fun initScreen() {
        openFragmentRoot(TasksFragment.newInstance(true))
    }

    /**
     * The fragment delegates its back action here, so finishing the activity is what leaves the
     * tasks screen.
     */
    override fun onBackClick() {
        finish()
    }

    companion object {
        /**
         * The intent has no extras because initScreen needs no arguments from the caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TasksActivity::class.java)
        }
    }
}
