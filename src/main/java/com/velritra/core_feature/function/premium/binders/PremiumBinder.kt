/*
 * Binds subscription offers (ModelSub) into rows of the premium list for a multi-view adapter.
 * createViewHolder inflates a row and sets up how it gets selected. bindViewHolder fills in the
 * sale label, the name, the current price and a struck-through original price. Both prices are
 * read by product id from the AppPurchase singleton and passed through formatCurrency, which
 * returns an empty string when no currency is known.
 */
package com.velritra.core_feature.function.premium.binders

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.RadioButton
import com.ads.control.billing.AppPurchase
import com.velritra.core_feature.R
import com.velritra.core_feature.core.value
import com.velritra.core_feature.core.multiviewadapter.ItemBinder
import com.velritra.core_feature.core.multiviewadapter.ItemViewHolder
import com.velritra.core_feature.core.views.FontTextView
import com.velritra.core_feature.function.premium.ModelSub
import java.text.NumberFormat
import java.util.Currency

class PremiumBinder : ItemBinder<ModelSub?, ItemViewHolder<ModelSub?>>() {
    /**
     * Gates the adapter's dispatch, so only ModelSub instances reach this binder.
     */
    override fun canBindData(item: Any?): Boolean {
        return item is ModelSub
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ModelSub?> {
        val inflatedView = inflate(parent, R.layout.item_premium)
        val holder: ItemViewHolder<ModelSub?> = ItemViewHolder(inflatedView)
        // A tap only ever selects. Tapping a row that is already selected does nothing, so a row
        // cannot be cleared by clicking it.
        holder.itemView.setOnClickListener {
            if (!holder.isItemSelected) holder.toggleItemSelection()
        }
        // Set once per holder because views are reused. The assignment replaces any other paint
        // flags on that view rather than adding to them.
        holder.containerView?.findViewById<FontTextView>(R.id.tvOriginPrice)?.paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG
        return holder
    }


    override fun bindViewHolder(holder: ItemViewHolder<ModelSub?>?, item: ModelSub?) {
        if (holder != null && item != null) {
            holder.containerView?.findViewById<FontTextView>(R.id.tvSaleOff)?.text = item.saleOff
            holder.containerView?.findViewById<FontTextView>(R.id.tvName)?.text =
                holder.itemView.context.getString(item.subName)
            holder.containerView?.findViewById<FontTextView>(R.id.tvPrice)?.text =
                getPriceWithCurrency(item.subId)
            holder.containerView?.findViewById<FontTextView>(R.id.tvOriginPrice)?.text =
                getOriginPrice(item.subId, item.percentSale.value())
            // The radio button mirrors the holder's selection state on every bind, so a recycled
            // row shows the right check.
            holder.containerView?.findViewById<RadioButton>(R.id.rbCheck)?.isChecked =
                holder.isItemSelected
        }
    }


    private fun getOriginPrice(productId: String, percent: Double): String {
        val powerMegaPrice =
            AppPurchase.getInstance()
                .getPriceWithoutCurrency(productId, AppPurchase.TYPE_IAP.SUBSCRIPTION)
        // Scales the store value down by 1000000, then divides by the sale fraction. For example,
        // 9990000 with percent 0.5 gives 19.98, which is shown rounded to a whole amount.
        val priceValue = (powerMegaPrice / 1000000) / percent
        val currency: String = AppPurchase.getInstance().getCurrency(productId, AppPurchase.TYPE_IAP.SUBSCRIPTION)
        return formatCurrency(priceValue, currency)
    }

    private fun getPriceWithCurrency(productId: String): String {
        val priceMega = AppPurchase.getInstance().getPriceWithoutCurrency(
            productId,
            AppPurchase.TYPE_IAP.SUBSCRIPTION,
        )
        // Same scaling as getOriginPrice, without the sale factor: 4990000 becomes 4.99.
        val priceValue = priceMega / 1000000
        val currency: String =
            AppPurchase.getInstance().getCurrency(productId, AppPurchase.TYPE_IAP.SUBSCRIPTION)
        return formatCurrency(priceValue, currency)
    }

    private fun formatCurrency(price: Double, currency: String): String {
        // An empty currency code leaves the price text blank instead of formatting it.
        if (currency.isEmpty()) return ""
        val currencyFormat = NumberFormat.getCurrencyInstance().apply {
            // With no fraction digits, 4.99 is rounded and printed as 5 in that currency. An
            // unknown currency code makes Currency.getInstance throw.
            maximumFractionDigits = 0
            this.currency = Currency.getInstance(currency)
        }
        return currencyFormat.format(price)
    }

}
