/*
 * Debug screen that asks the pack manager for packs, prints each pack's info and adds buttons for
 * the templates each pack has. The activity is injected before super.onCreate and registered with
 * the pack manager, then unregistered in onDestroy. Each get click clears the text and buttons,
 * then rebuilds them from the response. Template buttons either push a test fragment or ask the
 * pack manager to trigger that template. Closing a pack screen shows a toast saying whether the
 * pack was bought.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.packs.PackContractResult
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.domain.pack.Template
import ru.jaltanor.mobile._new.data.remote.model.Pack
import ru.jaltanor.mobile.databinding.AcitivyPacksDebugBinding
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import timber.log.Timber

class PacksDebugActivity : AppCompatActivity(), PackManager.PackActivityResult {

    @Inject lateinit var packManager: PackManager
    @Inject lateinit var retrofitManager: RetrofitManager

    private lateinit var binding: AcitivyPacksDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit packManager is set before it is used a few lines
        // below.
        Fotostrana.getAppComponent().inject(this)

        super.onCreate(savedInstanceState)

        // This registration is undone in onDestroy, so the two calls must stay paired.
        packManager.registerCallback(this, this)

        binding = AcitivyPacksDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnGet.setOnClickListener { onGetClick() }

        clearUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        packManager.unRegisterCallback(this)
    }

    private fun onGetClick() {
        // addButton only appends, so clearing first keeps buttons from an earlier response from
        // piling up.
        clearUI()
        // On success the list goes to initUI. On failure only an error line is logged, and the
        // screen keeps the cleared placeholder text.
        packManager.getPacks(true,
                {
                    Timber.d("onResponse")
                    initUI(it)
                },
                {
                    Timber.e("onFailure")
                })
    }

    private fun clearUI() {
        // Placeholder text shown until a successful response replaces it.
        binding.tvText.text = "Данные не запрашивались"


        binding.llTemplates.removeAllViews()
    }

    private fun initUI(packs: List<Pack>?) {
        // A null list shows the empty-list message. An empty non-null list instead sets the text
        // to an empty string and adds no buttons.
        if (packs != null) {
            val text = StringBuilder()
            packs.forEach { pack ->
                text.append(
                    "=== Pack ===\n" +
                            "${PackInfo.from(pack)}\n"
                )

                // Buttons are appended in list order, so two packs that both have a main template
                // give two slider buttons with different IDs.
                addTemplateButtons(pack)

            }
            binding.tvText.text = text.toString()
        } else
            binding.tvText.text = "Список паков пуст"
    }

    private fun addTemplateButtons(pack: Pack) {
        // Each non-null template field adds one button. For example, a pack with only main and
        // buy_success gets three buttons: slider, bought, and the purchase button.
        if (pack.templates.rotate_mcard != null)
            addButton(pack, "Встречи") {
                // This button does not trigger an action. It adds the test fragment to the back
                // stack, so pressing back returns to this list.
                supportFragmentManager.beginTransaction()
                        .add(R.id.container, PackCardTemplateTestFragment())
                        .addToBackStack(null)
                        .commit()
            }
        if (pack.templates.main != null)
            addButton(pack, "Слайдер") {
                packManager.triggerAction(this, PackManager.TriggerAction.DebugButtonClick(Template.Main)) {}
            }
        if (pack.templates.retarget_fscr != null)
            addButton(pack, "Ретаргет фуллскрин") {
                packManager.triggerAction(this, PackManager.TriggerAction.DebugButtonClick(Template.RetargetFullscreen)) {}
            }
        if (pack.templates.retarget_fscr_2 != null)
            addButton(pack, "Ретаргет фуллскрин 2") {
                packManager.triggerAction(this, PackManager.TriggerAction.DebugButtonClick(Template.RetargetFullscreen2)) {}
            }
        if (pack.templates.retarget_fscr_3 != null)
            addButton(pack, "Ретаргет фуллскрин 3") {
                packManager.triggerAction(this, PackManager.TriggerAction.DebugButtonClick(Template.RetargetFullscreen3)) {}
            }
        if (pack.templates.rotate_product != null)
            addButton(pack, "Товар") {
                packManager.triggerAction(this, PackManager.TriggerAction.DebugButtonClick(Template.RetargetProduct)) {}
            }
        if (pack.templates.buy_success != null)
            addButton(pack, "Купленный") {
                packManager.triggerAction(this, PackManager.TriggerAction.DebugButtonClick(Template.BuySuccess)) {}
            }
        if (pack.templates.fscr_text != null)
            addButton(pack, "Фуллскрин текст") {
                packManager.triggerAction(this, PackManager.TriggerAction.DebugButtonClick(Template.TextFullscreen)) {}
            }

        // Added for every pack whatever its templates. It reports a purchase and sets the static
        // debug TTL to 80.
        addButton(pack, "КУПИТЬ (до перезапуска)") {
            packManager.purchaseSuccess(this)
            DebugSettingsNewActivity.DEBUG_PACKS_MEETING_TTL = 80L
        }

    }

    private fun addButton(pack: Pack, templateName: String, click: (View) -> Unit) : Button {
        val button = Button(this)
        // The label gives the pack id and name, for example "ID 7: Слайдер".
        button.text = "ID ${pack.id}: $templateName"
        button.setOnClickListener { click(it) }
        binding.llTemplates.addView(button)
        return button
    }

    /**
     * The toast text depends only on successBuy.
     */
    override fun onPackScreenClose(result: PackContractResult) {
        if (result.successBuy)
            Toast.makeText(this, "Вернулись на начальный экран.\nПак куплен", Toast.LENGTH_SHORT)
                    .show()
        else
            Toast.makeText(this, "Вернулись на начальный экран.\nПак НЕ куплен", Toast.LENGTH_SHORT)
                    .show()
    }
}
