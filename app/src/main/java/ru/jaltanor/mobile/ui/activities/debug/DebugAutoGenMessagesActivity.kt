/*
 * A debug screen that shows what AutoGenTextUtils produces: one generated message, the full
 * template list, and every smile group with its entries. onCreate injects configManager, binds the
 * views, builds the utils from that config and then fills all three views through initUI. The
 * refresh button only regenerates the message text.
 */
package ru.jaltanor.mobile.ui.activities.debug

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.vanniktech.emoji.EmojiTextView

import javax.inject.Inject

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity
import ru.jaltanor.mobile.utils.AutoGenTextUtils

class DebugAutoGenMessagesActivity : BaseAppCompatActivity() {

    @Inject
    lateinit var configManager: ConfigManager
    private lateinit var autoGenTextUtils: AutoGenTextUtils

    lateinit var toolbar: Toolbar
    lateinit var ibRefresh: ImageButton
    lateinit var tvText: EmojiTextView
    lateinit var tvSmiles: EmojiTextView
    lateinit var tvTemplates: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen first, because configManager is read when the utils are
        // constructed below.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_gen_messages)

        toolbar = findViewById(R.id.toolbar)
        ibRefresh = findViewById(R.id.ibRefresh)
        tvText = findViewById(R.id.tvText)
        tvSmiles = findViewById(R.id.tvSmiles)
        tvTemplates = findViewById(R.id.tvTemplates)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Автосообщения"
        ibRefresh.setOnClickListener { onRefreshClick() }
        // This must run before initUI, since initUI and the refresh handler both read
        // autoGenTextUtils.
        autoGenTextUtils = AutoGenTextUtils(configManager)
        initUI()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    private fun onRefreshClick() {
        // Each tap calls getText again and shows only its text field.
        tvText.text = autoGenTextUtils.getText().text
    }

    private fun initUI() {
        onRefreshClick()
        // Each template goes on its own line.
        tvTemplates.text = autoGenTextUtils.templates.joinToString(separator = "\n")
        val sbSmiles = StringBuilder()
        autoGenTextUtils.smiles.forEach {
            sbSmiles.append(it.key)
            sbSmiles.append("\n")
            it.list.forEach {
                // An entry of 0 is printed as a fixed label rather than being converted by
                // getSmileFromInt.
                if (it == 0) {
                    sbSmiles.append("0 = пустота").append("\n")
                } else {
                    sbSmiles.append(autoGenTextUtils.getSmileFromInt(it)).append("\n")
                }
            }
        }
        tvSmiles.text = sbSmiles.toString()
    }
}
