/*
 * Input for PackContract: a template, a source and an optional request code.
 */
package ru.jaltanor.mobile._new.core.packs

import ru.jaltanor.mobile._new.data.domain.pack.Template

data class PackContractInput(
    val template: Template,
    val source: String,
    val requestCode: Int? = null,
)
