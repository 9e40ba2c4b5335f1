package ru.melrivio

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import kotlin.reflect.KMutableProperty0
import ru.melrivio.ads.error.AdException

/**
 * Minimum gap between two accepted clicks in setDebouncedClickListener.
 */
internal const val clickIntervalMs = 1000

/**
 * Находит View по ID и сбрасывает состояния найденного View:
 * - сбрасывает слушатели касаний и кликов
 * - сбрасывает изображение или текст
 * - сбрасывает тег
 * - делает его видимым
 * - оставляет кликабельной только кнопку
 *
 * @param id ID View для поиска
 * @param required Если true, выбрасывает исключение при отсутствии View
 * @return Найденный View или null
 * @throws AdException если View не найден и required = true
 */
internal fun <T : View> View.findAndResetView(
    id: KMutableProperty0<Int>,
    required: Boolean = true,
): T? = findViewById<T>(id.get())?.apply {
    setOnTouchListener(null)
    setOnClickListener(null)
    tag = null
    isVisible = true
    isClickable = this is Button

    when (this) {
        is ImageView -> setImageDrawable(null)
        is TextView -> text = null
    }
} ?: if (required) throw AdException("View for ${id.name} is required") else null


/**
 * Each call installs a fresh listener with its own timer. The first click is always accepted.
 */
internal fun View.setDebouncedClickListener(listener: (View) -> Unit) {
    var lastClickTime = 0L

    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        // Clicks 1000 ms or less after the last accepted one are dropped. The timer uses
        // wall-clock time, so a clock change can shift it.
        if (now - lastClickTime > clickIntervalMs) {
            listener(view)
            // Set only after the listener returns. If it throws, the next click is not blocked.
            lastClickTime = now
        }
    }
}
