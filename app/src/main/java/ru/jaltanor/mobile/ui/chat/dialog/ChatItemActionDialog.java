/*
 * Shows a list dialog of actions for one chat message and reports the chosen action to the
 * caller's listener. showWith builds the rows from the message: removal is always offered, and
 * copying only when the text is non-empty. The picked row is mapped back to an ActionType by
 * comparing its label with the same string resources, then passed to the listener along with the
 * message.
 */
package ru.jaltanor.mobile.ui.chat.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import androidx.annotation.StringRes;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;

public class ChatItemActionDialog {
    private Context context;
    private ActionListener listener;
    private Dialog dialog;

    public enum ActionType {
        COPY_TEXT,
        REMOVE_MESSAGE
    }

    public interface ActionListener {
        void onActionSelected(ActionType type, BaseChatMessage item);
    }

    public ChatItemActionDialog(Context context, ActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Builds and shows a new dialog on each call, replacing the stored reference, so closeDialog
     * only reaches the most recent one.
     */
    public void showWith(BaseChatMessage item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        CharSequence[] choices;

        if (item.text != null && !item.text.isEmpty()) {
            // Message with text: both actions
            choices = new CharSequence[] {
                    context.getString(R.string.remove_message),
                    context.getString(R.string.copy_text)
            };
        } else {
            // No text to copy: only removal available
            choices = new CharSequence[] {
                    context.getString(R.string.remove_message)
            };
        }
        builder.setTitle(R.string.choose_action).setItems(choices, (dialog, which) -> {
            // Matching is done by label rather than by index because the rows differ between the
            // two cases: remove is index 0 in both, and copy is index 1 only when the message has
            // text.
            String chosenActionStr = choices[which].toString();

            if (chosenActionStr.equals(getStr(R.string.remove_message))) {
                listener.onActionSelected(ChatItemActionDialog.ActionType.REMOVE_MESSAGE, item);
            } else if (chosenActionStr.equals(getStr(R.string.copy_text))) {
                listener.onActionSelected(ChatItemActionDialog.ActionType.COPY_TEXT, item);
            }  else {
                // Unknown choice, just closing dialog
                closeDialog();
            }
        });

        dialog = builder.create();
        // Cancelling with back or an outside touch clears the stored reference through
        // closeDialog.
        dialog.setOnCancelListener(dialogInterface -> closeDialog());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private String getStr(@StringRes int id) {
        return context.getString(id);
    }

    /**
     * The null check turns a second call into a no-op.
     */
    private void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
