package ru.jaltanor.mobile._new.core.extensions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Calls [action] after each change of a non-empty text while [lifecycle] is resumed (so text that
 * the system restores doesn't count as input); stops watching when the lifecycle is destroyed.
 */
fun EditText.afterUserInput(lifecycle: Lifecycle, action: (Editable?) -> Unit) {
    watchUserInput(lifecycle, false, action)
}

/**
 * Same as [afterUserInput], and also calls [action] when the text becomes empty.
 */
fun EditText.afterUserInputWithEmpty(lifecycle: Lifecycle, action: (Editable?) -> Unit) {
    watchUserInput(lifecycle, true, action)
}

private fun EditText.watchUserInput(lifecycle: Lifecycle, withEmpty: Boolean, action: (Editable?) -> Unit) {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && (withEmpty || !s.isNullOrEmpty())) {
                action(s)
            }
        }
    }
    addTextChangedListener(watcher)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeTextChangedListener(watcher)
        }
    })
}

/**
 * Focuses the field with the cursor at the end of its text and opens the keyboard.
 */
fun EditText.focus() {
    requestFocus()
    setSelection(text?.length ?: 0)
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Calls [action] when the keyboard's Done key is pressed in this field.
 */
fun EditText.onActionDone(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            true
        } else {
            false
        }
    }
}
