/*
 * Binds withdrawal amounts to grid cells and keeps a single selection through each item's
 * isChecked flag. A tap clears the flag on every item, sets it on the tapped one, and then calls
 * notifyDataSetChanged. Every row is then rebound. Each bind shows the check image and the
 * selected background only for the checked item.
 */
package com.bralazo.puzzle.ui.withdraw

import android.view.View
import android.view.ViewGroup
import com.bralazo.puzzle.R
import com.bralazo.puzzle.base.BaseAdapter
import com.bralazo.puzzle.databinding.ItemWithdrawMoneyBinding
import com.bralazo.puzzle.model.WithDrawMoneyModel

class MoneyAdapter(itemList: List<WithDrawMoneyModel>, brId:Int) : BaseAdapter<WithDrawMoneyModel, ItemWithdrawMoneyBinding>( itemList, brId) {
    /**
     * init points this at the same list instance passed to the base class, so flag changes made
     * here are also visible to whoever holds that list.
     */
    var items: List<WithDrawMoneyModel>? = null
    override fun getLayoutId(): Int {
        return R.layout.item_withdraw_money
    }
    init {
        this.items = itemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.itemMoney.text = items!![position].money

        // The check image marks the selected item.
        if(items!![position].isChecked){
            holder.binding.itemImg.visibility = View.VISIBLE
        }else{
            holder.binding.itemImg.visibility = View.GONE
        }
        if(items!![position].isChecked){
            holder.binding.itemRoot.setBackgroundResource(R.mipmap.ic_tx_je_2)
        }else{
            holder.binding.itemRoot.setBackgroundResource(R.mipmap.ic_tx_je_1)
        }
        // The listener captures position when the row is bound, which stays valid because the list
        // never changes size.
        holder.binding.itemRoot.setOnClickListener {
            for (item in items!!) {
                item.isChecked = false
            }
            items!![position].isChecked = true
            // Every row is rebound, so the cell that was checked before also loses its image and
            // background.
            notifyDataSetChanged()
        }
    }
}
