package ru.jaltanor.mobile.utils

import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.managers.ConfigManager

class AutoGenTextUtils(val configManager: ConfigManager?) {

    class GenText(var text: String?, var templateId: Int, var templateText: String?)

    fun getText(): GenText {
        configManager?.config?.let { config ->
            config.auto_gen_messages?.takeIf { it.texts.isNotEmpty() }?.let { autoGenMessages ->
                val textsList = autoGenMessages.texts
                val smiles = autoGenMessages.smiles
                // The picked index is returned as templateId next to the raw template, so the
                // filled text can be matched to its source.
                val randomText = textsList.indices.random()
                var text = textsList[randomText]
                smiles.forEach { smileData ->
                    val smileList: IntArray = smileData.list
                    val emoji = getSmileFromInt(smileList.random())
                    // The key is applied as a regex. An emoji code of 0 yields an empty string,
                    // which can leave a double space that the next line collapses.
                    text = text.replace(smileData.key.toRegex(), emoji)
                    text = text.replace("  ".toRegex(), " ")
                }
                return GenText(text, randomText, textsList[randomText])
            }
        }
        /**
         * Reached when the manager, the config, auto_gen_messages or its texts are null or empty.
         */
        return GenText(null, -1, null)
    }

    val templates: List<String>
        get() = configManager?.config?.auto_gen_messages?.texts ?: listOf()

    val smiles: List<WebAppConfig.AutoGenMessages.Smile>
        get() = configManager?.config?.auto_gen_messages?.smiles ?: arrayListOf()

    fun getSmileFromInt(smilecode: Int): String {
        // Any non-zero value is taken as a Unicode code point. For example, 0x1F600 becomes a
        // single surrogate-pair string.
        return if (smilecode == 0) "" else String(Character.toChars(smilecode)).trim()
    }
}
