/*
 * Shows a full-screen prompt that asks the current user to upload a photo after a meeting like,
 * naming the other user and choosing the wording by the current user's gender. The caller sets the
 * meeting user, photo, own user and result callback through setters before show; without a meeting
 * user the dialog closes itself. Upload and close taps log tutorial events, and both taps and a
 * cancel reach ResultCallback. Every close uses dismissAllowingStateLoss.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.api.response.pojo.Photo;

public class MeetingPhotoUploadLikeDialogFragment extends DialogFragment {
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvText)
    TextView tvText;

    /**
     * These fields come only from the setters and are not saved in the arguments, so after
     * recreation meetingUser is null and onViewCreated dismisses the dialog.
     */
    private MeetingUser meetingUser;
    private Photo photo;
    private CommonUser myUser;

    private ResultCallback callback;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Applied in onStart, after the dialog and its window exist, to stretch the window to full
        // width and height instead of wrapping its content.
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_meeting_photo_upload_like, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Without a meeting user there is no name for the text, so the dialog closes;
        // dismissAllowingStateLoss avoids an IllegalStateException if state is already saved.
        if(meetingUser == null) {
            dismissAllowingStateLoss();
            return;
        }

        if (photo != null) {
            Glide.with(getContext()).load(photo.getUrl_360x640()).into(ivAvatar);
        }
        String text;
        // A missing own user counts as male; only "w" selects the female word, and any other
        // gender value gets the male one.
        String gender = myUser == null ? "m" : myUser.getGender();

        if (gender.equals("w")) {
            gender = getString(R.string.meeting_dialog_photo_like_gender_w);
        } else {
            gender = getString(R.string.meeting_dialog_photo_like_gender_m);
        }

        // The name is parsed as HTML, so entities or tags in it are rendered rather than shown
        // raw, and the result is placed with the gender word into the format string.
        text = getString(R.string.meeting_dialog_photo_like_interesting, Html.fromHtml(meetingUser.getName()), gender);

        tvText.setText(text);
        Fotostrana.getStatManager().metricaEvent("tutorial","{\"Meeting Like Photo Request\": \"Meeting Like Photo Request\"}");


    }

    @OnClick(2131364980)
    void onUploadClick(){
        Fotostrana.getStatManager().metricaEvent("tutorial","{\"Meeting Like Photo Request\": \"Click Upload\"}");
        // The callback is optional; the dialog still logs and closes when none was set.
        if (callback != null) {
            callback.onClickUpload();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(2131364721)
    void onCloseClick(){
        Fotostrana.getStatManager().metricaEvent("tutorial","{\"Meeting Like Photo Request\": \"Click Cancel\"}");
        if (callback != null) {
            callback.onClickClose();
        }
        dismissAllowingStateLoss();
    }

    /**
     * A back press or an outside tap also reports onClickClose, giving the same result as the
     * close button; the buttons' dismissAllowingStateLoss does not pass through here, so a button
     * tap produces one callback.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onClickClose();
        }
    }

    public void setResultCallback(ResultCallback callback){
        this.callback = callback;
    }

    public void setMeetingUser(MeetingUser meetingUser) {
        this.meetingUser = meetingUser;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public void setMyUser(CommonUser myUser) {
        this.myUser = myUser;
    }

    // Adds the dialog without state checks; a late show after state save is ignored
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public int getTheme() {
        return R.style.Theme_App_Dialog_Transparent;
    }

    /**
     * onClickClose covers both the close button and a cancel, so the caller cannot tell the two
     * apart.
     */
    public interface ResultCallback {
        void onClickUpload();

        void onClickClose();
    }
}
