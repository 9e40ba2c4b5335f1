/*
 * Drives the dialogs tab of the web messenger: it loads the dialog list page, turns chat and
 * profile open commands from the page's script bridge into native screens, and gathers metrics for
 * the "ready to chat" block. Clicks from that block and the deepest position scrolled to build up
 * in two counters shared by the open-chat, open-profile and scroll handlers. reportStatWantToTalk
 * sends both counters as metrics events when the user taps the same tab again or the view is
 * destroyed, then zeroes them. A chat opened here is started for a result, and a sent message
 * triggers the app-rating prompt.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.safedk.android.utils.Logger;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.utils.AppRateManager;
import ru.jaltanor.mobile.api.jsbridge.OpenChatCommandV2;
import ru.jaltanor.mobile.api.jsbridge.OpenNativeProfileCommand;
import ru.jaltanor.mobile.api.jsbridge.ReadyToChatScrollCommand;
import ru.jaltanor.mobile.ui.activities.ChatActivity;

public class MessengerWebFragment extends WebViewTabFragment {

    /**
     * Request code for the chat screen; onActivityResult checks it to know the result came from a
     * chat opened by openChatCustomRules.
     */
    private static final int REQUEST_CODE_CHAT = 100;
    /**
     * Ready-to-chat clicks, on a chat or a profile, since the last report; reportStatWantToTalk
     * resets it to 0.
     */
    private int readyToChatClicks = 0;
    /**
     * Largest visible position reported by scroll commands since the last report, e.g. reports of
     * 3, 7, 5 leave 7.
     */
    private int readyToChatMaxVisible = 0;
    /**
     * Source value sent by the page for items of the ready-to-chat block; matched exactly with
     * equals.
     */
    public static final String SOURCE_READY_TO_CHAT = "ready_to_chat";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tags the root view under the ads-context id with a string resource, where the other tab
        // fragments here set the tag to null.
        view.setTag(R.id.yandex_ads_context, getString(R.string.yandex_ads_context_do_not_parse));
        Fotostrana.getStatManager().metricaEventUniversal("view", "Contacts", "Contacts");
    }

    @Override
    public String getStartUrl() {
        // Appends the dialogs path to the base start URL, so a base of X yields X +
        // "/unifeed/index/dialogs/".
        return super.getStartUrl() + "/unifeed/index/dialogs/";
    }

    @Override
    public void onUserClickSameTab() {
        super.onUserClickSameTab();
        // Sends the gathered ready-to-chat stats when the user taps the tab that is already
        // active.
        reportStatWantToTalk();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sends whatever counts are left before the view goes away.
        reportStatWantToTalk();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a chat started with REQUEST_CODE_CHAT that reports a sent message triggers the
        // rating prompt; any other result does nothing here.
        if (requestCode == REQUEST_CODE_CHAT && resultCode == ChatActivity.RESULT_MESSAGE_SENT) {
            AppRateManager.INSTANCE.triggerShow(this, AppRateManager.Source.CHAT_CLOSE);
        }
    }

    @Override
    protected boolean openChatCustomRules(OpenChatCommandV2 openChatCommand) {
        // A click counts as ready-to-chat only when the params carry a source equal to
        // SOURCE_READY_TO_CHAT; any other or missing source is logged as a plain contact click.
        if (openChatCommand.getParams() != null
                && openChatCommand.getParams().getSource() != null
                && !TextUtils.isEmpty(openChatCommand.getParams().getSource())
                && openChatCommand.getParams().getSource().equals(SOURCE_READY_TO_CHAT)) {
            readyToChatClicks++;
            Fotostrana.getStatManager().metricaEventUniversal("view", "Contacts", "Ready to chat", "Click", "Open chat");
            String user_id = String.valueOf(openChatCommand.getParams().getChat_id());
            Fotostrana.getStatManager().addEvent("sig_want_comm_list_user_click", "SignalsBot", user_id, null);
        } else {
            Fotostrana.getStatManager().metricaEventUniversal("view", "Contacts", "Click Contact");
        }

        // The referrer tells the chat screen where it was opened from: source "ready_to_chat"
        // gives "webview:ready_to_chat", and a null or empty source gives "webview".
        String referrer;
        if (openChatCommand.getParams() != null && !TextUtils.isEmpty(openChatCommand.getParams().getSource())) {
            referrer = "webview:" + openChatCommand.getParams().getSource();
        } else {
            referrer = "webview";
        }
        // The chat opens for a result so onActivityResult can react to a sent message; the method
        // then returns true for every command.
        safeStartActivityForResult(this, ChatActivity.newIntent(getActivity(),
                String.valueOf(openChatCommand.getParams().getChat_id()),
                referrer), REQUEST_CODE_CHAT);
        return true;
    }

    @Override
    protected boolean openProfileCustomRules(OpenNativeProfileCommand openProfileCommand) {
        // Params are first parsed from the command's JSON string; the profile click is counted
        // only when parsing gives a result and the source matches SOURCE_READY_TO_CHAT.
        if (openProfileCommand.parseParams(openProfileCommand.getJsonStringParams()) != null
                && openProfileCommand.getParams().getSource() != null
                && !TextUtils.isEmpty(openProfileCommand.getParams().getSource())
                && openProfileCommand.getParams().getSource().equals(SOURCE_READY_TO_CHAT)) {
            readyToChatClicks++;
            Fotostrana.getStatManager().metricaEventUniversal("view", "Contacts", "Ready to chat", "Click", "Open profile");
            String user_id = openProfileCommand.getParams().getUserId();
            Fotostrana.getStatManager().addEvent("sig_want_comm_list_user_click", "SignalsBot", user_id, null);
        }
        // Besides the metrics, opening the profile is left to the base class, and its result is
        // returned.
        return super.openProfileCustomRules(openProfileCommand);
    }

    @Override
    protected boolean readyToChatScrollCustomRules(ReadyToChatScrollCommand readyToChatScrollCommand) {
        if (readyToChatScrollCommand.getParams() != null) {
            // Keeps only the maximum, so scrolling back up never lowers the reported depth.
            readyToChatMaxVisible = Math.max(readyToChatMaxVisible, readyToChatScrollCommand.getParams().getVisiblePosition());
        }
        return super.readyToChatScrollCustomRules(readyToChatScrollCommand);
    }

    private void reportStatWantToTalk() {
        // Nothing is sent while both counters are zero; otherwise two events carry the max
        // position and click count as text, e.g. "7" and "2", and the reset makes the next report
        // cover only new activity.
        if (readyToChatMaxVisible > 0 || readyToChatClicks > 0) {
            Fotostrana.getStatManager().metricaEventUniversal("view", "Contacts", "Ready to chat", "Max Scroll", String.valueOf(readyToChatMaxVisible));
            Fotostrana.getStatManager().metricaEventUniversal("view", "Contacts", "Ready to chat", "Click count", String.valueOf(readyToChatClicks));
            readyToChatMaxVisible = 0;
            readyToChatClicks = 0;
        }
    }

    // Logs the call and skips it when there is no intent to start
    public static void safeStartActivityForResult(MessengerWebFragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/fragments/MessengerWebFragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
