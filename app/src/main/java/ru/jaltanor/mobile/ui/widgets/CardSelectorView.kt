/*
 * A selectable card with a title, a price, a second price line and two optional badges, filled
 * from XML attributes or from setters. The selected state lives in a private field and is applied
 * by setSelected, which toggles the inner card's selected state and switches the three text
 * colours. In MODE_DARK the mapping is inverted, so a selected dark card looks like an unselected
 * light one. Styling from attributes happens only when an AttributeSet is supplied.
 */
package ru.jaltanor.mobile.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.getColor
import ru.jaltanor.mobile._new.core.extensions.stroke

class CardSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    /**
     * These match the csMode attribute. Any other value makes setSelected store the flag but
     * change no colours.
     */
    companion object {
        const val MODE_LIGHT = 0
        const val MODE_DARK = 1
    }

    lateinit var card: LinearLayout
    lateinit var title: TextView
    lateinit var price: TextView
    lateinit var priceStroke: TextView
    lateinit var topBadge: TextView
    lateinit var bottomBadge: TextView

    /**
     * setSelected below does not call super, so this field, not View's own selected flag, is what
     * isSelected() reports.
     */
    private var isSelected: Boolean = false
    private var type: Int = 0

    /**
     * This init block is declared after the property initializers, so isSelected and type are
     * reset to their defaults before the attributes are read, not after.
     */
    init {
        init(attrs, defStyleAttr, defStyleRes)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        inflate(context, R.layout.view_card_selector, this)

        card = findViewById(R.id.card)
        title = findViewById(R.id.title)
        price = findViewById(R.id.price)
        priceStroke = findViewById(R.id.priceStroke)
        topBadge = findViewById(R.id.topBadge)
        bottomBadge = findViewById(R.id.bottomBadge)

        // With no attrs, as for a view created in code, badge visibility and texts keep their
        // layout defaults and setSelected is never called, so colours stay as inflated until a
        // caller sets them.
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it,
                R.styleable.CardSelectorView,
                defStyleAttr,
                defStyleRes
            )

            isSelected = a.getBoolean(R.styleable.CardSelectorView_csSelected, false)
            // The default 0 is MODE_LIGHT.
            type = a.getInt(R.styleable.CardSelectorView_csMode, 0)
            val hasTopBadge = a.getBoolean(R.styleable.CardSelectorView_csHasTopBadge, false)
            val hasBottomBadge =
                a.getBoolean(R.styleable.CardSelectorView_csHasBottomBadge, false)
            // These locals shadow the view fields of the same names, which is why the assignments
            // below use this.
            val topBadge: String? = a.getString(R.styleable.CardSelectorView_csTopBadge)
            val bottomBadge: String? = a.getString(R.styleable.CardSelectorView_csBottomBadge)
            val title: String? = a.getString(R.styleable.CardSelectorView_csTitle)
            val price: String? = a.getString(R.styleable.CardSelectorView_csPrice)
            val priceStroke: String? = a.getString(R.styleable.CardSelectorView_csPriceStroke);

            this.topBadge.visibility = if (hasTopBadge) VISIBLE else GONE
            this.bottomBadge.visibility = if (hasBottomBadge) VISIBLE else GONE

            this.title.text = title
            this.topBadge.text = topBadge
            this.bottomBadge.text = bottomBadge
            this.price.text = price
            this.priceStroke.text = priceStroke
            this.priceStroke.stroke()

            // Runs after type has been read, so the colours follow the chosen mode.
            setSelected(isSelected)
            // The TypedArray is recycled only after every value has been read from it.
            a.recycle()
        }
    }

    /**
     * This lambda overload sits beside View.setOnClickListener(OnClickListener). It also selects
     * the card if it is not already selected, and it attaches the handler to the inner card, not
     * to this view.
     */
    fun setOnClickListener(click: () -> Unit) {
        if (!isSelected()) {
            setSelected(true)
        }
        card.setOnClickListener {
            click()
        }
    }

    override fun setSelected(selected: Boolean) {
        isSelected = selected

        // For example, in MODE_DARK with selected = true, the card's selected state becomes false
        // and all three texts turn vip_morph_dark.
        when (type) {
            MODE_LIGHT ->
                if (selected) {
                    this.card.isSelected = true
                    this.title.setTextColor(getColor(R.color.white))
                    this.price.setTextColor(getColor(R.color.white))
                    this.priceStroke.setTextColor(getColor(R.color.white))
                } else {
                    this.card.isSelected = false
                    this.title.setTextColor(getColor(R.color.vip_morph_dark))
                    this.price.setTextColor(getColor(R.color.vip_morph_dark))
                    this.priceStroke.setTextColor(getColor(R.color.vip_morph_dark))
                }
            MODE_DARK ->
                if (selected) {
                    this.card.isSelected = false
                    this.title.setTextColor(getColor(R.color.vip_morph_dark))
                    this.price.setTextColor(getColor(R.color.vip_morph_dark))
                    this.priceStroke.setTextColor(getColor(R.color.vip_morph_dark))
                } else {
                    this.card.isSelected = true
                    this.title.setTextColor(getColor(R.color.white))
                    this.price.setTextColor(getColor(R.color.white))
                    this.priceStroke.setTextColor(getColor(R.color.white))
                }

        }
    }

    override fun isSelected(): Boolean {
        return isSelected
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setTitle(@StringRes resId: Int) {
        title.text = context.getString(resId)
    }

    fun setPrice(text: String) {
        price.text = text
    }

    fun setPrice(@StringRes resId: Int) {
        price.text = context.getString(resId)
    }

    fun setPriceStroke(text: String) {
        priceStroke.text = text
    }

    fun setPriceStroke(@StringRes resId: Int) {
        priceStroke.text = context.getString(resId)
    }

    /**
     * The badge setters only change text; visibility is decided solely by csHasTopBadge and
     * csHasBottomBadge at inflation.
     */
    fun setTopBadge(text: String) {
        topBadge.text = text
    }

    fun setTopBadge(@StringRes resId: Int) {
        topBadge.text = context.getString(resId)
    }

    fun setBottomBadge(text: String) {
        bottomBadge.text = text
    }

    fun setBottomBadge(@StringRes resId: Int) {
        bottomBadge.text = context.getString(resId)
    }

}
