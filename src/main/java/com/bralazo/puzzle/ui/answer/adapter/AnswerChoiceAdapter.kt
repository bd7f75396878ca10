/*
 * Binds each ChoiceModel to a row of the answer list. item.status picks the background drawable,
 * whether the row can be clicked or enabled, and the outline colour of the option text. Glide then
 * loads the background and the text is set. Last of all, isCorrect can override the background and
 * clickability that the status chose.
 */
package com.bralazo.puzzle.ui.answer.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.R
import com.bralazo.puzzle.model.ChoiceModel
import com.bralazo.puzzle.view.ContourTextView

/**
 * 问题选项Adapter
 */
class AnswerChoiceAdapter(layoutResId: Int, data: MutableList<ChoiceModel>?)
    : BaseQuickAdapter<ChoiceModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ChoiceModel) {

        //选项背景
        val iv_bg = holder.getViewOrNull<ImageView>(R.id.item_iv_bg)
        //选项文字
        val tv_options = holder.getViewOrNull<ContourTextView>(R.id.item_tv_options)

        // 0: 未选, 1: 正确, 2: 错误
        var drawableId = when(item.status){
            // Only status 0 (not chosen) leaves the row clickable and enabled. Every other status
            // locks it.
            0 ->{
                holder.itemView.isClickable = true
                holder.itemView.isEnabled = true
                R.drawable.img_choice_normal
            }
            1 ->{
                holder.itemView.isClickable = false
                holder.itemView.isEnabled = false
                R.drawable.img_choice_correct
            }
            2 ->{
                holder.itemView.isClickable = false
                holder.itemView.isEnabled = false
                R.drawable.img_choice_error
            }
            else ->{
                // Any unknown status locks the row like an answered one but shows the normal
                // background.
                holder.itemView.isClickable = false
                holder.itemView.isEnabled = false
                R.drawable.img_choice_normal
            }
        }

        // Uses the same status split as above, so the outline colour always matches the background
        // drawable.
        val colorId = when(item.status){
            0 ->{
                R.color.answer_school_normal_color
            }
            1 ->{
                R.color.answer_school_correct_color
            }
            2 ->{
                R.color.answer_school_error_color
            }
            else ->{
                R.color.answer_school_normal_color
            }
        }

        // The !! throws if the layout has no item_iv_bg. The calls on tv_options are skipped
        // quietly when that view is missing.
        Glide.with(AnswerApplication.appContext).load(drawableId).into(iv_bg!!)
        tv_options?.setText(item.options)
        tv_options?.setContourColor(holder.itemView.context.resources.getColor(colorId))
        // Marks the right answer even when another option was picked. For example, with status 2
        // and isCorrect set, the outline stays the error colour, the background becomes the
        // correct image, and isClickable turns true while isEnabled stays false.
        if (item.isCorrect){
            holder.itemView.isClickable = true
            Glide.with(AnswerApplication.appContext).load(R.drawable.img_choice_correct).into(iv_bg)
        }
    }

}
