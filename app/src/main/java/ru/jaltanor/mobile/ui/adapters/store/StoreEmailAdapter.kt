package ru.jaltanor.mobile.ui.adapters.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.models.store.StoreEmailItem

/**
 * The receipt e-mail field of the store. email holds what the field shows: the server's e-mail
 * when an item brings one, then whatever the user types; purchases read it from here.
 */
class StoreEmailAdapter(var email: String?) :
    BaseStoreAdapter<StoreEmailAdapter.ViewHolder, StoreEmailItem>() {

    override val type: Type
        get() = Type.StoreEmail

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_email, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val etEmail: EditText = view.findViewById(R.id.etStoreEmail)

        init {
            etEmail.doAfterTextChanged { email = it?.toString() }
        }

        fun bind(item: StoreEmailItem) {
            if (email.isNullOrEmpty() && !item.email.isNullOrEmpty()) {
                email = item.email
            }
            if (etEmail.text.toString() != (email ?: "")) {
                etEmail.setText(email)
            }
        }
    }
}
