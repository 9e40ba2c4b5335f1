/*
 * Shows and edits debug environment settings kept in the persistent SharedPrefs instance: the
 * backend target with its stage number and token, whether simple or full mode is forced, and an
 * X-Forwarded-For preset. initViews wires the widgets and then calls fillDebugInfo, which copies
 * the stored values into the radio buttons and text fields. onSaveClick reads the widgets back in
 * the same groups and writes them. It then restarts the whole process with ProcessPhoenix, so the
 * app starts again with the new values. Checking production clears the stage fields first.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import android.os.Handler
import android.os.Looper
import android.widget.Toast

import by.kirich1409.viewbindingdelegate.viewBinding

import com.jakewharton.processphoenix.ProcessPhoenix

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.data.local.XForwardedForIp
import ru.jaltanor.mobile.databinding.FragmentDebugEnvBinding
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.utils.SharedPrefs

import timber.log.Timber

class DebugEnvFragment : BaseBindingFragment<FragmentDebugEnvBinding>(R.layout.fragment_debug_env) {
    override val binding by viewBinding(FragmentDebugEnvBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        binding.btnSave.setOnClickListener {
            onSaveClick()
        }
        // Checking production empties both stage fields, so saving afterwards stores production
        // with stage number 0, because the empty text fails to parse, and an empty token.
        binding.rbProd.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etStageToken.setText(null)
                binding.etStageNumber.setText(null)
            }
        }
        fillDebugInfo()
    }

    private fun fillDebugInfo() {
        SharedPrefs.getPersistInstance().targetWithNumber
        val target: String? = SharedPrefs.getPersistInstance().target
        val stageNumber: String? = SharedPrefs.getPersistInstance().stageNumber
        val stageToken: String? = SharedPrefs.getPersistInstance().stageToken
        binding.etStageNumber.setText(stageNumber)
        binding.etStageToken.setText(stageToken)
        // A null target counts as production, so on a fresh install the production radio ends up
        // checked.
        when (target ?: "production") {
            "local" -> binding.rbLocal.isChecked = true
            "stage" -> binding.rbStage.isChecked = true
            "localstage" -> "localstage" == target
            "production" -> binding.rbProd.isChecked = true
        }
        // This mirrors onSaveClick. When the force flag is false, the config radio is checked.
        // When it is true, isSimple picks between the simple and full radios.
        if (SharedPrefs.getPersistInstance().isSimpleForce) {
            if (SharedPrefs.getPersistInstance().isSimple) {
                binding.rbSimple.isChecked = true
            } else {
                binding.rbFull.isChecked = true
            }
        } else {
            binding.rbConfig.isChecked = true
        }

        val ip: String? = SharedPrefs.getPersistInstance().xForwardedFor
        // The stored string is mapped to a preset. A result with no branch of its own leaves every
        // IP radio unchecked.
        when (XForwardedForIp.from(ip)) {
            XForwardedForIp.DEFAULT -> binding.rbIpDefault.isChecked = true
            XForwardedForIp.RU -> binding.rbIpRu.isChecked = true
            XForwardedForIp.INT -> binding.rbIpInt.isChecked = true
            XForwardedForIp.REG_CAPTCHA -> binding.rbIpCaptcha.isChecked = true
            else -> {}
        }
    }

    private fun onSaveClick() {
        // Empty or non-numeric input makes toInt throw. The exception is caught and logged, and
        // the value stays 0. For example, "12a" is saved as 0.
        var stageNumber = 0
        try {
            stageNumber = binding.etStageNumber.text.toString().toInt()
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
        val stageToken: String = binding.etStageToken.text.toString()
        // If none of the three target radios is checked, setTarget is not called and the stored
        // target is left as it was.
        if (binding.rbProd.isChecked) {
            SharedPrefs.getPersistInstance().setTarget("production", stageNumber, stageToken)
        } else if (binding.rbStage.isChecked) {
            SharedPrefs.getPersistInstance().setTarget("stage", stageNumber, stageToken)
        } else if (binding.rbLocal.isChecked) {
            SharedPrefs.getPersistInstance().setTarget("local", stageNumber, stageToken)
        }
        // The config choice only clears the force flag and leaves the stored isSimple value
        // untouched.
        if (binding.rbConfig.isChecked) {
            SharedPrefs.getPersistInstance().setSimpleForce(false)
        } else if (binding.rbSimple.isChecked) {
            SharedPrefs.getPersistInstance().setSimpleForce(true)
            SharedPrefs.getPersistInstance().setSimple(true)
        } else if (binding.rbFull.isChecked) {
            SharedPrefs.getPersistInstance().setSimpleForce(true)
            SharedPrefs.getPersistInstance().setSimple(false)
        }
        if (binding.rbIpDefault.isChecked) {
            // The default choice stores null rather than the IP of any preset.
            SharedPrefs.getPersistInstance().setXForwardedFor(null)
        } else if (binding.rbIpRu.isChecked) {
            SharedPrefs.getPersistInstance().setXForwardedFor(XForwardedForIp.RU.ip)
        } else if (binding.rbIpInt.isChecked) {
            SharedPrefs.getPersistInstance().setXForwardedFor(XForwardedForIp.INT.ip)
        } else if (binding.rbIpCaptcha.isChecked) {
            SharedPrefs.getPersistInstance().setXForwardedFor(XForwardedForIp.REG_CAPTCHA.ip)
        }
        Toast.makeText(activity, "Ожидайте", Toast.LENGTH_LONG).show()
        // Restart the process so the new settings are applied
        val ctx = context?.applicationContext
        // The 500 ms delay lets the toast appear before the process is killed and relaunched.
        if (ctx != null) Handler(Looper.getMainLooper()).postDelayed({
            ProcessPhoenix.triggerRebirth(
                ctx
            )
        }, 500)
    }
}
