package ru.jaltanor.mobile._new.core.packs

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import ru.jaltanor.mobile._new.data.domain.pack.BgImageOrientation
import ru.jaltanor.mobile._new.data.remote.model.BgColor
import ru.jaltanor.mobile._new.data.remote.model.BgImage
import ru.jaltanor.mobile._new.data.remote.model.Button
import ru.jaltanor.mobile._new.data.remote.model.BuyResult
import ru.jaltanor.mobile._new.data.remote.model.EmailField
import ru.jaltanor.mobile._new.data.remote.model.ImageButton
import ru.jaltanor.mobile._new.data.remote.model.Product
import ru.jaltanor.mobile._new.data.remote.model.Text
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.utils.LayoutTools

/**
 * Draws the pack templates that the server describes (texts with their size, weight, colour and
 * gravity; gradient backgrounds; images by orientation; buttons with their rows and badge; product
 * lists) into the pack screens' and cards' views.
 */
class PackUiManager @Inject constructor(
    private val fsBillingManager: FsBillingManager
) {

    companion object {
        /** Where a button row shows the price, e.g. "Buy for {price}". */
        const val PRICE_PLACEHOLDER = "{price}"
    }

    /**
     * Shows [text] in [view] with its style; without text the view is emptied, or hidden when
     * [goneIfEmpty].
     */
    fun setText(view: TextView, text: Text?, goneIfEmpty: Boolean = false) {
        if (text == null || text.text.isEmpty()) {
            view.text = ""
            if (goneIfEmpty) view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.text = text.text
        styleText(view, text)
    }

    private fun styleText(view: TextView, text: Text) {
        if (text.size > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.size)
        val bold = text.weight.equals("bold", ignoreCase = true)
        val italic = text.style.equals("italic", ignoreCase = true)
        view.setTypeface(
            view.typeface, when {
                bold && italic -> Typeface.BOLD_ITALIC
                bold -> Typeface.BOLD
                italic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
        )
        text.color?.let { view.setTextColor(it.toInt()) }
        text.shadow?.let { view.setShadowLayer(2f, 0f, 1f, it.toInt()) }
        when (text.gravity?.lowercase()) {
            "left", "start" -> view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            "right", "end" -> view.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            "center" -> view.gravity = Gravity.CENTER
        }
    }

    private fun gradient(bgColor: BgColor, cornerRadiusDp: Int = 0, oval: Boolean = false): GradientDrawable {
        val orientation = GradientDrawable.Orientation.values()
            .firstOrNull { it.name.equals(bgColor.orientation, ignoreCase = true) }
            ?: GradientDrawable.Orientation.TOP_BOTTOM
        val colors = bgColor.colors.map { it.toInt() }
        return GradientDrawable().apply {
            this.orientation = orientation
            when (colors.size) {
                0 -> setColor(0)
                1 -> setColor(colors[0])
                else -> this.colors = colors.toIntArray()
            }
            if (oval) shape = GradientDrawable.OVAL
            if (cornerRadiusDp > 0) cornerRadius = LayoutTools.convertDpToPixel(cornerRadiusDp.toFloat()).toFloat()
        }
    }

    /** Fills [view]'s background with [bgColor] (a colour or a gradient), with rounded corners. */
    fun setBackgroundColor(view: View, bgColor: BgColor, cornerRadiusDp: Int = 0) {
        view.background = gradient(bgColor, cornerRadiusDp)
    }

    /** A round background and the cross's colour. */
    fun styleCloseButton(view: ImageView, closeCross: ImageButton) {
        view.background = gradient(closeCross.bg_color, oval = true)
        closeCross.color?.let { view.setColorFilter(it.toInt()) }
    }

    /**
     * Shows the image of [images] that has [orientation] (hides [view] when there is none),
     * cropped to fill when [centerCrop], else fitted in.
     */
    fun loadImage(view: ImageView, orientation: BgImageOrientation, images: List<BgImage>, centerCrop: Boolean = true) {
        loadImage(view, images.firstOrNull { it.orientation == orientation.orientation }, centerCrop)
    }

    /** Shows [image] (hides [view] when there is none), cropped to fill when [centerCrop]. */
    fun loadImage(view: ImageView, image: BgImage?, centerCrop: Boolean = true) {
        val url = image?.url
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.scaleType = if (centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        Glide.with(view).load(url).into(view)
    }

    /**
     * Draws [button] into [view]: its background, one line per text row ([priceString] standing for
     * [PRICE_PLACEHOLDER]) and its badge in [badgeView] (hidden when it has none).
     */
    fun setButton(
        button: Button,
        view: LinearLayout,
        badgeView: TextView? = null,
        priceString: String = "",
        isClickable: Boolean = true
    ) {
        view.background = gradient(button.bg_color, 8)
        view.orientation = LinearLayout.VERTICAL
        view.gravity = Gravity.CENTER
        view.removeAllViews()
        button.text_rows.forEach { row ->
            val rowView = TextView(view.context)
            setText(rowView, row.copy(text = row.text.replace(PRICE_PLACEHOLDER, priceString)))
            view.addView(rowView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        view.isClickable = isClickable
        badgeView?.let { badge ->
            val data = button.badge
            if (data == null) {
                badge.visibility = View.GONE
            } else {
                setText(badge, data.text)
                badge.background = gradient(data.bg_color, 8)
            }
        }
    }

    /** The e-mail input for the receipt: hidden without [field], else styled and filled with [email]. */
    fun setEmailField(layout: TextInputLayout, editText: TextInputEditText, email: String?, field: EmailField?) {
        if (field == null) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        layout.background = gradient(field.bg_color, 8)
        layout.hint = field.hint.text
        styleText(editText, field.text)
        editText.setText(email.orEmpty())
    }

    /** One row per product (icon and title); [onClick] gets the tapped product. */
    fun showProducts(container: LinearLayout, products: List<Product>?, onClick: (Product, View) -> Unit) {
        showProductRows(container, products, products?.size ?: 0, 32f, 32f, onClick)
    }

    /**
     * Up to [count] products of a meeting card, with icons of [iconWidthDp] x [iconHeightDp].
     */
    fun showProductsCard(
        container: LinearLayout,
        products: List<Product>?,
        count: Int = 4,
        iconWidthDp: Float = 40f,
        iconHeightDp: Float = 40f,
        onClick: (Product, View) -> Unit
    ) {
        showProductRows(container, products, count, iconWidthDp, iconHeightDp, onClick)
    }

    private fun showProductRows(
        container: LinearLayout,
        products: List<Product>?,
        count: Int,
        iconWidthDp: Float,
        iconHeightDp: Float,
        onClick: (Product, View) -> Unit
    ) {
        container.removeAllViews()
        products.orEmpty().take(count).forEach { product ->
            val row = LinearLayout(container.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            val icon = ImageView(container.context)
            row.addView(icon, LinearLayout.LayoutParams(LayoutTools.convertDpToPixel(iconWidthDp), LayoutTools.convertDpToPixel(iconHeightDp)))
            loadImage(icon, product.icon, false)
            val title = TextView(container.context)
            setText(title, product.title)
            row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.setOnClickListener { onClick(product, it) }
            container.addView(row)
        }
        container.visibility = if (container.childCount > 0) View.VISIBLE else View.GONE
    }

    /** What the purchase gave: a header on its own background and a line of text for each. */
    fun showPurchasedProducts(container: LinearLayout, results: List<BuyResult>?) {
        container.removeAllViews()
        results.orEmpty().forEach { result ->
            val header = TextView(container.context)
            setText(header, result.header)
            header.background = gradient(result.header_bg, 8)
            container.addView(header)
            val text = TextView(container.context)
            setText(text, result.text)
            container.addView(text)
        }
    }
}
