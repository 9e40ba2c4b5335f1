/*
 * A popup offering doubled coins that the user cannot cancel. newInstance stores a request code in
 * the arguments, and onCreate reads it back. onCreateView inflates the layout and keeps the
 * button, then onViewCreated wires the button and logs a show event. A click logs a stat event,
 * passes this dialog and the request code to the listener found in onAttach, and dismisses. The
 * request code comes back unchanged, so the host receives whatever value it gave newInstance.
 */
package ru.jaltanor.mobile.ui.dialogs.piggybox

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment

class PiggyBoxCoinX2DialogFragment : TransparentDialogFragment() {
    private var listener: Listener? = null

    private var requestCode = 0

    private var btnGetCoins: Button? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // In every build, a host that is neither a Listener activity nor a Listener parent
        // fragment throws here, so attaching this dialog anywhere else crashes.
        listener = when {
            context is Listener -> context
            parentFragment != null && parentFragment is Listener -> parentFragment as Listener
            else -> throw ClassCastException("Activity/Fragment must implements PiggyBoxCoinX2DialogFragment.Listener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing, the value falls back to 0, the same default getInt uses
        // when the key is absent.
        requestCode = arguments?.getInt("requestCode", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_coins_x2, container, false).apply {
            btnGetCoins = findViewById(R.id.btnGetCoins)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Popup: Coins X2", "show")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With isCancelable set to false, back presses and touches outside the dialog do not
        // dismiss it.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    private fun initViews() {
        btnGetCoins?.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Popup: Coins X2", "Click: adv")
            // The listener is called before dismissal, while this fragment is still attached and
            // usable as an argument.
            listener?.onGetCoinsX2Click(this, requestCode)
            dismissAllowingStateLoss()
        }
    }

    interface Listener {
        fun onGetCoinsX2Click(dialogFragment: DialogFragment, requestCode: Int)
    }

    companion object {
        fun newInstance(requestCode: Int) : PiggyBoxCoinX2DialogFragment {
            return PiggyBoxCoinX2DialogFragment().apply {
                val bundle = Bundle().apply {
                    // This key must match the "requestCode" string that onCreate reads.
                    putInt("requestCode", requestCode)
                }
                arguments = bundle
            }
        }
    }
}
