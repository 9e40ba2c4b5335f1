/*
 * Gives a view a rounded shadow by painting a ShapeDrawable with a shadow layer inside a
 * LayerDrawable inset by the shadow size on every side. In Inner mode the view gets the padding
 * and the background itself. In Outer mode a view that has a parent is moved into a new
 * FrameLayout at its old index, and that wrapper takes the padding, the reduced margins and the
 * background. A tag on the original view makes every later call return at once.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

fun View.dropShadow(
    shadowColor: Int,
    shadowCornerRadius: Float,
    shadowSize: Float = 8F.dpToPx,
    backgroundColor: Int? = null,
    shadowPaddingMode: ShadowPaddingMode = ShadowPaddingMode.Outer,
    isMoreLight: Boolean = false
) {
    // не даем тени переназначаться
    if (tag == "shadowEnabled") {
        // Returning here keeps a second call from wrapping the view again or replacing its
        // background.
        return
    }

    // This stays the view unless Outer mode finds a parent. In that case it becomes the wrapper,
    // so the background and layer type go there.
    var dropShadowTarget = this

    val shadowPaddingInt = shadowSize.toInt()

    when (shadowPaddingMode) {
        ShadowPaddingMode.Inner -> setPadding(
            shadowPaddingInt,
            shadowPaddingInt,
            shadowPaddingInt,
            shadowPaddingInt
        )
        ShadowPaddingMode.Outer -> {
            (dropShadowTarget.parent as? ViewGroup)?.also { parent ->

                // запоминаем старые маргины, потому что сейчас добавим контейнер, в котором
                // об этом марджине вспоминать не будем
                val oldMargins = dropShadowTarget.getMargins()

                // Width and height are read now because the same LayoutParams object is handed to
                // the wrapper and set to WRAP_CONTENT just below.
                val oldWidth = dropShadowTarget.layoutParams.width
                val oldHeight = dropShadowTarget.layoutParams.height

                // создаем контейнер, на который повесим тень
                val newParentContainer = FrameLayout(context).apply {
                    // The wrapper reuses the view's own params object, so it keeps the
                    // parent-specific attributes such as margins.
                    layoutParams = dropShadowTarget.layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                // убираем себя из предка и добавляем себя в созданную обертку
                val oldIndex = parent.indexOfChild(dropShadowTarget)
                parent.removeView(dropShadowTarget)

                // The view gets fresh FrameLayout params with its original size.
                dropShadowTarget.layoutParams = FrameLayout.LayoutParams(
                    oldWidth,
                    oldHeight
                )

                // добавляем контейнер
                dropShadowTarget = newParentContainer

                newParentContainer.addView(this)

                // добавляем обертку со всем содержимым и тенью
                parent.addView(newParentContainer, oldIndex)

                // отступ под тень делаем
                newParentContainer.setPadding(
                    shadowPaddingInt,
                    shadowPaddingInt,
                    shadowPaddingInt,
                    shadowPaddingInt
                )

                // а маргины наши и оставшиеся переводим на контейнер
                // если исходный марджин нулевой (просто чтобы не было -8 или -16),
                // то оставляем 0

                newParentContainer.setMargins(
                    if (oldMargins.left == 0) 0 else oldMargins.left - shadowPaddingInt,
                    if (oldMargins.top == 0) 0 else oldMargins.top - shadowPaddingInt,
                    if (oldMargins.right == 0) 0 else oldMargins.right - shadowPaddingInt,
                    if (oldMargins.bottom == 0) 0 else oldMargins.bottom - shadowPaddingInt
                )
            }
        }
    }

    // shadowColor and backgroundColor are color resource ids, resolved through the view's context.
    val shadowColorResolved = ContextCompat.getColor(context, shadowColor)

    val shape = ShapeDrawable()
    // Zero offsets spread the blur evenly around the shape. Its radius equals shadowSize.
    shape.paint.setShadowLayer(shadowSize, 0F, 0F, shadowColorResolved)

    backgroundColor?.also {
        shape.paint.color = ContextCompat.getColor(context, backgroundColor)
    }

    if (isMoreLight) {
        // A software layer is used because shape shadow layers are only drawn by the software
        // renderer on older Android versions.
        dropShadowTarget.setLayerType(View.LAYER_TYPE_SOFTWARE, shape.paint)
    }

    // Eight values give an x/y radius pair for each of the four corners.
    shape.shape = RoundRectShape(
        floatArrayOf(
            shadowCornerRadius,
            shadowCornerRadius,
            shadowCornerRadius,
            shadowCornerRadius,
            shadowCornerRadius,
            shadowCornerRadius,
            shadowCornerRadius,
            shadowCornerRadius
        ),
        null,
        null
    )

    // With shadowSize of 16 px, the shape is inset 16 on each side. That leaves a 16 px border
    // that matches the padding and holds the blur.
    val layerDrawable = LayerDrawable(arrayOf<Drawable>(shape))
    // этот вот шифт как раз и рисует отступы под тень

    layerDrawable.setLayerInset(
        0,
        shadowPaddingInt,
        shadowPaddingInt,
        shadowPaddingInt,
        shadowPaddingInt
    )
    dropShadowTarget.background = layerDrawable

    // The tag goes on the original view even in Outer mode, which is where the early-return check
    // reads it.
    tag = "shadowEnabled"
}
