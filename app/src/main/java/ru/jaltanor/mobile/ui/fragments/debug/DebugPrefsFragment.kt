/*
 * Debug screen for hand-editing two stored values: an epoch-seconds timestamp kept under
 * "RetentionFirstOpenDate" in the persistent SharedPrefs, and the adRevenueSumYandex total in
 * AdvPrefs. The timestamp field is loaded once in initViews. The hour and day buttons and typing
 * change only the text, and a watcher shows it as a readable date. Nothing is written until Save
 * parses the text. The revenue buttons parse their field as a BigDecimal, add it to the stored
 * sum, refresh the label and clear the input.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

import by.kirich1409.viewbindingdelegate.viewBinding

import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.FragmentDebugPrefsBinding
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.utils.AdvPrefs
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.TrafficStatHelper

class DebugPrefsFragment : BaseBindingFragment<FragmentDebugPrefsBinding>(R.layout.fragment_debug_prefs) {

    override val binding by viewBinding(FragmentDebugPrefsBinding::bind)

    lateinit var btnSave : Button


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are in place before the base
        // class's creation logic runs.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }


    override fun initViews() {
        val prefs = SharedPrefs.getPersistInstance()
        // A missing key shows as 0.
        binding.etOpenTime.setText(prefs.getLong("RetentionFirstOpenDate", 0).toString())

        // Offsets are in seconds (3600 per hour, 86400 per day), matching the seconds unit of the
        // stored value.
        binding.btnM1d.setOnClickListener { updateDate(-TimeUnit.DAYS.toSeconds(1)) }
        binding.btnM1h.setOnClickListener { updateDate(-TimeUnit.HOURS.toSeconds(1)) }
        binding.btnP1d.setOnClickListener { updateDate(TimeUnit.DAYS.toSeconds(1)) }
        binding.btnP1h.setOnClickListener { updateDate(TimeUnit.HOURS.toSeconds(1)) }


        binding.etOpenTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The text is read as seconds and multiplied by 1000 for Date's milliseconds, so
            // "86400" shows one day after the epoch; empty or non-numeric text shows "Error".
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.toLongOrNull()?.let { l ->
                    binding.tvOpenTimeHelp.text = Date(l * 1000).toString()
                } ?: kotlin.run {
                    binding.tvOpenTimeHelp.text = "Error"
                }
            }

        })

        binding.btnSave.setOnClickListener { saveRegDateClick() }

        var yandexRevenue = AdvPrefs.getInstance().adRevenueSumYandex

        updateAdRevenueYandexText(yandexRevenue)

        // BigDecimal throws on empty or malformed text, and the catch turns that into a toast with
        // the exception message instead of a crash.
        binding.btnAdRevenuePlus.setOnClickListener {
            try {
                val str = binding.etAdRevenueYandex.text.toString()
                changeAdRevenue(BigDecimal(str))
            } catch (e: Exception) {
                showToast("Упс: ${e.message}")
            }
        }

        binding.btnAdRevenueMinus.setOnClickListener {
            try {
                val str = binding.etAdRevenueYandex.text.toString()
                // Multiplying by -1 makes Minus subtract the typed amount, so "2.5" becomes -2.5.
                val value = BigDecimal(str).multiply(BigDecimal("-1"))
                changeAdRevenue(value)
            } catch (e: Exception) {
                showToast("Упс: ${e.message}")
            }
        }
    }

    /**
     * Read-modify-write of the stored sum: old 1.20 plus 0.30 stores 1.50. The traffic-stat cache
     * is reset after the write.
     */
    private fun changeAdRevenue(valueToUse: BigDecimal) {
        val oldValue = AdvPrefs.getInstance().adRevenueSumYandex
        val newValue = oldValue.add(valueToUse)
        AdvPrefs.getInstance().adRevenueSumYandex = newValue
        updateAdRevenueYandexText(newValue)
        binding.etAdRevenueYandex.setText("")
        TrafficStatHelper.getInstance().debugResetCache()
        showStyledToast(null, "Добавлено $valueToUse USD")
    }

    private fun updateAdRevenueYandexText(newValue: BigDecimal) {
        binding.tvAdRevenueYandex.text = "$newValue USD"
    }

    /**
     * When the field is not a valid Long the click does nothing. For example, 1000 minus one hour
     * gives -2600.
     */
    private fun updateDate(add: Long) {
        binding.etOpenTime.text.toString().toLongOrNull()?.let {
            val newDate = it + add
            binding.etOpenTime.setText(newDate.toString())
        }
    }

    /**
     * Only a parseable Long is saved, and any other text produces the failure toast.
     */
    private fun saveRegDateClick() {
        binding.etOpenTime.text.toString().toLongOrNull()?.let {
            SharedPrefs.getPersistInstance().set("RetentionFirstOpenDate", it)
            showToast("Сохранено!")
        }?: kotlin.run {
            showToast("Что-то пошло не так")
        }
    }
}
