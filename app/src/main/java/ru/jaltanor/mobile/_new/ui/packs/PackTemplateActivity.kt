/*
 * Hosts a single pack template screen chosen from the intent extras and receives the callbacks of
 * its fragments. onCreate resolves a Template from templateId, retargetId and userId and swaps in
 * the matching fragment. It finishes when no templateId was passed or the template has no screen.
 * A successful purchase records the pack as the activity result and replaces the screen with the
 * buy-success fragment.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.domain.pack.Template

class PackTemplateActivity : PackBaseActivity(), ITemplateBuyFragmentInterface, ITemplateBaseFragmentInterface {

    @Inject
    lateinit var packManager: PackManager

    /**
     * getString returns the default when the key is absent or holds null, so createIntent with a
     * null source still yields "unknown"; the Elvis operator covers missing extras.
     */
    private val source: String by lazy {
        intent.extras?.getString("source", "unknown") ?: "unknown"
    }

    private val templateId: String? by lazy {
        intent.extras?.getString("templateId", null)
    }

    private val retargetId: String? by lazy {
        intent.extras?.getString("retargetId", null)
    }

    private val userId: String? by lazy {
        intent.extras?.getString("userId", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so packManager is already set for the whole of creation.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acitivy_packs_template)

        // A null templateId, for example from createIntent called with a null template, closes the
        // activity at once.
        templateId?.let {
            setFragmentByType(Template.from(it, retargetId, userId))
        } ?: finish()
    }

    private fun setFragmentByType(template: Template) {
        val fragment: PackBaseFragment<*>? = when (template) {
            Template.BuySuccess -> PackTemplateBuySuccessFragment.newInstance(source)
            Template.Main -> PackTemplateMainFragment.newInstance(source, template.templateId, template.userId)
            Template.RetargetFullscreen,
            Template.RetargetFullscreen2,
            Template.RetargetFullscreen3 -> PackTemplateRetargetFullscreenFragment.newInstance(source, template.templateId, template.userId)
            Template.RetargetProduct -> PackTemplateProductFragment.newInstance(source)
            Template.TextFullscreen -> PackTemplateFullscreenTextFragment.newInstance(source, template.templateId, template.retargetId, template.userId)
            // These templates have no screen of their own here
            Template.RotateMeetingCards,
            Template.StoreBanner,
            Template.StoreBannerSold -> null
        }
        if (fragment != null) {
            // commitAllowingStateLoss lets the swap go through even after state was saved, at the
            // cost that the change may be lost if the activity is recreated.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        } else {
            finish()
        }
    }

    override fun onClose() {
        finish()
    }

    override fun onSuccessBuy(packInfo: PackInfo) {
        val intent = Intent().apply {
            putExtra("pack_info", packInfo)
        }
        // The result reaches the caller only once the activity finishes; until then the
        // buy-success screen is shown.
        setResult(Activity.RESULT_OK, intent)
        setFragmentByType(Template.BuySuccess)
    }

    companion object {
        /**
         * Every extra is written even when null, so a null template leaves templateId null and the
         * activity finishes as soon as it starts.
         */
        fun createIntent(context: Context, template: Template?, source: String?): Intent {
            return Intent(context, PackTemplateActivity::class.java).apply {
                putExtra("templateId", template?.templateId)
                putExtra("retargetId", template?.retargetId)
                putExtra("userId", template?.userId)
                putExtra("source", source)
            }
        }
    }
}
