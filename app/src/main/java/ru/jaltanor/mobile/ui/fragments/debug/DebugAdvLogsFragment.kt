/*
 * Shows a debug list of the ad manager's log records with a text filter that is saved to
 * persistent preferences and restored on open. initUi creates one list shared with the adapter,
 * and filterLogs clears and refills that list in place from the manager's log, then notifies the
 * adapter. Clear empties both the manager's log and the shown list, while copy always exports the
 * manager's full log whatever the filter.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Locale
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.FragmentDebugAdvLogsBinding
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.ui.adapters.AdLogAdapter
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.utils.SharedPrefs

class DebugAdvLogsFragment : BaseBindingFragment<FragmentDebugAdvLogsBinding>(R.layout.fragment_debug_adv_logs) {
    @Inject
    lateinit var mAdManager: FsAdManager


    /**
     * The adapter holds this same instance, so it is only mutated in place after initUi and never
     * reassigned.
     */
    private var logs: ArrayList<FsAd.LogRecord>? = null
    private var adapter: AdLogAdapter? = null
    private var lastVisitTimestamp: Long = 0
    override val binding: FragmentDebugAdvLogsBinding by viewBinding(FragmentDebugAdvLogsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit mAdManager is set before later
        // callbacks read it; reading it unset throws UninitializedPropertyAccessException.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        initUi()
    }

    private fun initUi() {
        val savedFilter = SharedPrefs.getPersistInstance().getString("key_ad_debug_text_filter")
        lastVisitTimestamp = System.currentTimeMillis()

        logs = ArrayList()
        adapter = AdLogAdapter(logs, lastVisitTimestamp)

        val layoutManager = LinearLayoutManager(Fotostrana.getAppContext(), RecyclerView.VERTICAL, false)
        binding.rvLog.layoutManager = layoutManager
        binding.rvLog.adapter = adapter

        val lifecycle = this.lifecycle
        // Filters the log after the user stops typing for 500 ms
        binding.etFilter.addTextChangedListener(object : TextWatcher {
            private var delayedCall: Runnable = Runnable { }
            private val handler = Handler(Looper.getMainLooper())

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                if (text != null && text.isNotEmpty()) {
                    // Each keystroke cancels the pending run and schedules a new one, so typing
                    // "abc" quickly yields a single filter pass with "abc".
                    handler.removeCallbacks(delayedCall)

                    delayedCall = Runnable {
                        // Filtering and saving are skipped if the fragment is no longer resumed
                        // when the delayed call fires.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            filterLogs(text.toString())
                            SharedPrefs.getPersistInstance().set("key_ad_debug_text_filter", text.toString())
                        }
                    }
                    handler.postDelayed(delayedCall, 500L)
                } else {
                    // Empty text skips the delay and reloads the full log at once.
                    filterLogs("")
                    SharedPrefs.getPersistInstance().remove("key_ad_debug_text_filter")
                }
            }
        })
        // Setting the saved text fires afterTextChanged, which either schedules the saved filter
        // or, when none was saved, loads the full log immediately.
        binding.etFilter.setText(savedFilter)

        binding.btnCopyAll.setOnClickListener {
            onCopyClick()
        }

        binding.btnClearAll.setOnClickListener {
            onClearClick()
        }
    }

    private fun filterLogs(filter: String) {
        if (!TextUtils.isEmpty(filter)) {
            logs?.clear()

            val items: List<FsAd.LogRecord> = mAdManager.ad.log
            val filterLower = filter.lowercase(Locale.getDefault())

            for (item in items) {
                // Label, title and description are checked in that order, and the else-if chain
                // adds a record at most once; filter "Click" becomes "click" and matches a record
                // titled "Banner CLICK".
                if (!TextUtils.isEmpty(item.label) && item.label.lowercase().contains(filterLower)) {
                    logs?.add(item)
                } else if (!TextUtils.isEmpty(item.title) && item.title.lowercase().contains(filterLower)) {
                    logs?.add(item)
                } else if (!TextUtils.isEmpty(item.description) && item.description.lowercase().contains(filterLower)) {
                    logs?.add(item)
                }
            }
        } else {
            logs?.clear()
            logs?.addAll(mAdManager.ad.log)
        }
        adapter?.notifyDataSetChanged()
    }

    fun onClearClick() {
        mAdManager.ad.log.clear()
        logs?.clear()
        adapter?.notifyDataSetChanged()
    }

    fun onCopyClick() {
        val logString = ArrayList<String>()
        // Records come from the manager's log, not the filtered list, and are joined with a blank
        // line between each.
        for (item in mAdManager.ad.log) {
            logString.add(item.toString())
        }
        val clipboardManager = Fotostrana.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Adv Log", TextUtils.join("\n\n", logString))
        clipboardManager.setPrimaryClip(clip)

        showStyledToast(R.string.adv_debug_copy_success)
    }
}
