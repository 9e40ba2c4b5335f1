/*
 * Lets a presenter report contact-list changes by position and pass want-to-talk users to the
 * screen.
 */
package ru.jaltanor.mobile.mvp.view;

import java.util.List;

import ru.jaltanor.mobile.models.chat.WantToTalkUser;

public interface ContactsView extends BaseView {

    void onContactsInserted(int pos, int size);

    void onContactMovedTop(int position);

    void onContactUpdated(int position);

    void onWantToTalkInserted(List<WantToTalkUser> wantToTalkUsers);
}
