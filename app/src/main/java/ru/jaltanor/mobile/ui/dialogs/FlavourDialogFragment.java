/*
 * Lets the user switch the app's backend target and a simple-mode override from a bottom sheet,
 * then restart the process. onCreateView reads the saved target, stage number and stage token from
 * the persistent prefs, fills the two spinners and the input fields, and selects the spinner rows
 * that match. The target spinner only updates selectedFlavour and which inputs are visible;
 * nothing is stored until confirm writes the target, number and token together and schedules a
 * restart. The simple spinner writes its prefs on every selection, with no confirm step.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jakewharton.processphoenix.ProcessPhoenix;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;

public class FlavourDialogFragment extends BottomSheetDialogFragment {

    /**
     * Order matches the target spinner rows, from position 0 for Production to 3 for LocalStage,
     * and each value maps to the lowercase target string that confirm stores.
     */
    public enum Flavour {
        Production,
        Stage,
        Local,
        LocalStage
    }

    private ImageButton back;
    private AppCompatSpinner spinner;
    private AppCompatSpinner simple;

    private Button confirm;
    private TextView flavourText;
    private AppCompatEditText number;
    private AppCompatEditText etStageToken;
    /**
     * Set only by the target spinner listener and read by the confirm click; it stays Production
     * until a row is selected.
     */
    private Flavour selectedFlavour = Flavour.Production;

    public static FlavourDialogFragment newInstance() {
        return new FlavourDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The app component injects before super.onCreate, and setStyle is called here so the
        // theme is in place before the dialog is built.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_flavour, container, false);
        back = view.findViewById(R.id.back);
        spinner = view.findViewById(R.id.spinner);
        confirm = view.findViewById(R.id.confirm);
        flavourText = view.findViewById(R.id.flavourText);
        number = view.findViewById(R.id.number);
        simple = view.findViewById(R.id.simple);
        etStageToken = view.findViewById(R.id.etStageToken);
        back.setOnClickListener(v -> {
            dismiss();
        });
        // The listener positions below assume flavour_list has the four target rows in enum order
        // and flavour_simple has three rows.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.flavour_list, android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        ArrayAdapter<CharSequence> simpleAdapter = ArrayAdapter.createFromResource(getContext(), R.array.flavour_simple, android.R.layout.simple_spinner_dropdown_item);
        simple.setAdapter(simpleAdapter);

        // Read once when the view is built: flavour is only shown as text, target picks the
        // spinner row, and the other two prefill the inputs.
        String flavour = SharedPrefs.getPersistInstance().getTargetWithNumber();
        String target = SharedPrefs.getPersistInstance().getTarget();
        String numberFlavour = SharedPrefs.getPersistInstance().getStageNumber();
        String stageToken = SharedPrefs.getPersistInstance().getStageToken();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0: {
                        selectedFlavour = Flavour.Production;
                        // Production needs no stage number or token, so both inputs are hidden and
                        // emptied; confirm then parses the empty number as 0.
                        number.setVisibility(View.GONE);
                        number.setText(null);
                        etStageToken.setVisibility(View.GONE);
                        etStageToken.setText(null);
                        break;
                    }
                    case 1: {
                        selectedFlavour = Flavour.Stage;
                        number.setVisibility(View.VISIBLE);
                        etStageToken.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 2: {
                        selectedFlavour = Flavour.Local;
                        number.setVisibility(View.VISIBLE);
                        etStageToken.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 3: {
                        selectedFlavour = Flavour.LocalStage;
                        number.setVisibility(View.VISIBLE);
                        etStageToken.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The saved values are written before setSelection, so if the saved target is production,
        // the position 0 branch clears them again when the listener fires.
        number.setText(numberFlavour);
        etStageToken.setText(stageToken);

        // A missing target counts as production; an unknown string matches no case and leaves the
        // spinner on its first row.
        if(target == null) target = "production";
        switch (target){
            case "production": spinner.setSelection(0); break;
            case "stage": spinner.setSelection(1); break;
            case "local": spinner.setSelection(2); break;
            case "localstage": spinner.setSelection(3); break;
        }

        // The literal string "null" is treated like a missing value and replaced by the
        // not-selected label.
        if (flavour == null || flavour.equals("null")) {
            flavour = getString(R.string.flavour_dialog_not_selected);
        }
        flavourText.setText(flavour);

        simple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 forces simple mode on, row 1 forces it off, and row 2 drops the force flag
                // but leaves the stored simple value as it was.
                switch (position) {
                    case 0: {
                        SharedPrefs.getPersistInstance().setSimpleForce(true);
                        SharedPrefs.getPersistInstance().setSimple(true);
                        break;
                    }
                    case 1: {
                        SharedPrefs.getPersistInstance().setSimpleForce(true);
                        SharedPrefs.getPersistInstance().setSimple(false);
                        break;
                    }
                    case 2: {
                        SharedPrefs.getPersistInstance().setSimpleForce(false);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Restores the row from the two flags; this selection fires the listener above, which
        // writes the same values back.
        if (SharedPrefs.getPersistInstance().isSimpleForce()) {
            if (SharedPrefs.getPersistInstance().isSimple()) {
                simple.setSelection(0);
            } else {
                simple.setSelection(1);
            }
        } else {
            simple.setSelection(2);
        }

        confirm.setOnClickListener(v -> {

            // An empty or non-numeric entry makes parseInt throw; the error is logged and 0 is
            // kept. For example "12" saves 12, while "" or "abc" saves 0.
            int numberInt = 0;
            try {
                numberInt = Integer.parseInt(number.getText().toString());
            } catch (Exception e) {
                Timber.e(e);
            }

            // Sent with every target, including production, where the hidden field has already
            // been emptied.
            String stageTokenInput = etStageToken.getText().toString();

            switch (selectedFlavour) {
                case Production:
                    SharedPrefs.getPersistInstance().setTarget("production", numberInt, stageTokenInput);
                    break;
                case Stage:
                    SharedPrefs.getPersistInstance().setTarget("stage", numberInt, stageTokenInput);
                    break;
                case Local:
                    SharedPrefs.getPersistInstance().setTarget("local", numberInt, stageTokenInput);
                    break;
                case LocalStage:
                    SharedPrefs.getPersistInstance().setTarget("localstage", numberInt, stageTokenInput);
                    break;
            }

            // Disabling the button stops a second tap from saving again and queueing a second
            // restart during the delay.
            confirm.setEnabled(false);
            Toast.makeText(getActivity(), "Ожидайте", Toast.LENGTH_LONG).show();
            if (getContext() != null) {
                // The application context is taken now because the fragment's context is gone
                // after dismiss; if the fragment is already detached, the target is still saved
                // but no restart is scheduled.
                final Context appContext = getContext().getApplicationContext();
                // Restart the app so the new target takes effect
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Runs on the main looper 500 ms after the tap, so the toast appears before
                    // the sheet closes and the process is replaced.
                    dismiss();
                    ProcessPhoenix.triggerRebirth(appContext);
                }, 500);
            }
        });

        return view;
    }
}
