/*
 * Shows a superlike promo dialog for one user and reports the outcome to a host that implements
 * OnSuperlikesTutor. The host must be found in onAttach, the arguments are read in onCreate, the
 * views are found in onCreateView and their clicks are wired in onViewCreated, so that lifecycle
 * order must hold. Each time the view is shown, the tutor is marked as shown in SharedPrefs and a
 * ShowPromo event is logged. Closing, cancelling or pressing the try button each logs its own
 * event and calls the host with the stored fromClick flag.
 */
package ru.jaltanor.mobile.ui.dialogs.superlike;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class SuperlikeTutorDialogFragment extends TransparentDialogFragment {


    public static final String FROM_CLICK = "from_click";
    public static final String USER_ID = "user_id";
    public static final String USER_IS_BEAUTY = "user_is_beauty";

    private ImageView close;
    private RelativeLayout spinner;
    private LinearLayout button;
    private OnSuperlikesTutor onSuperlikesTutor;
    private boolean fromClick;
    private String userId;
    private boolean isBeauty;


    /**
     * Values go into the argument bundle rather than into fields, so they are still there when the
     * framework re-creates the fragment through its no-argument constructor.
     */
    public static SuperlikeTutorDialogFragment newInstance(String userId, boolean isBeauty, boolean fromClick) {
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        args.putBoolean(USER_IS_BEAUTY, isBeauty);
        args.putBoolean(FROM_CLICK, fromClick);
        SuperlikeTutorDialogFragment fragment = new SuperlikeTutorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The activity is checked before the parent fragment, so an implementing activity wins when
     * both implement the interface. If neither does, attaching fails with ClassCastException, so
     * the listener is never null after attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof  OnSuperlikesTutor){
            onSuperlikesTutor = (OnSuperlikesTutor)context;
        } else if(this.getParentFragment()!=null && this.getParentFragment() instanceof OnSuperlikesTutor){
            onSuperlikesTutor = (OnSuperlikesTutor)this.getParentFragment();
        } else {
            throw new ClassCastException("Activity must implements OnSuperlikesTutor");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fotostrana.getAppComponent().inject(this);
        // Without arguments, userId stays null and both flags stay false, and those are the values
        // the host later receives.
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID, null);
            isBeauty = getArguments().getBoolean(USER_IS_BEAUTY, false);
            fromClick = getArguments().getBoolean(FROM_CLICK, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_superlike_tutor, container,
                false);
        close = (ImageView) v.findViewById(R.id.close);
        spinner = (RelativeLayout) v.findViewById(R.id.spinner);
        button = (LinearLayout) v.findViewById(R.id.button);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // This runs on every view creation, so a re-created dialog sets the flag and logs
        // ShowPromo again.
        SharedPrefs.getInstance().setTutorSuperlikeShown(true);
        Fotostrana.getStatManager().metricaEventUniversal("Superlike", "ShowPromo");
    }

    /**
     * This covers cancellation such as a back press or a touch outside. The close and try buttons
     * dismiss directly, which does not go through onCancel, so the host gets one callback for each
     * way out.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onSuperlikesTutor.onTutorDismiss(fromClick);
        Fotostrana.getStatManager().metricaEventUniversal("Superlike", "ClosePromo");
    }

    private void initViews(){
        close.setOnClickListener(v->{
            onSuperlikesTutor.onTutorDismiss(fromClick);
            Fotostrana.getStatManager().metricaEventUniversal("Superlike", "ClosePromo");
            // dismissAllowingStateLoss lets the dialog close even after state has been saved,
            // where plain dismiss would throw.
            dismissAllowingStateLoss();
        });

        // The try path hands the host the values read in onCreate, so a null userId from missing
        // arguments reaches osSuperlikesTutorTry unchanged.
        button.setOnClickListener(v->{
            onSuperlikesTutor.osSuperlikesTutorTry(userId, isBeauty, fromClick);
            Fotostrana.getStatManager().metricaEventUniversal("Superlike", "TryPromo");
            dismissAllowingStateLoss();
        });
    }

    private void showLoading(){
        spinner.setVisibility(View.VISIBLE);
    }

    private void hideLoading(){
        spinner.setVisibility(View.GONE);
    }

    public interface OnSuperlikesTutor{
        void osSuperlikesTutorTry(String userId, boolean isBeauty, boolean fromClick);
        void onTutorDismiss(boolean fromClick);
    }
}
