/*
 * Binds each ChoiceModel to a row in the guofeng style. item.status picks the background,
 * clickability, outline colour and text colour, each in its own when block. The blocks cover
 * different sets of statuses, so a recycled row can keep a colour from its last item. Glide loads
 * the background, and isCorrect can then override the background and the text colour.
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
 * 国风选项Adapter
 */
class GuofengChoiceAdapter(layoutResId: Int, data: MutableList<ChoiceModel>?)
    : BaseQuickAdapter<ChoiceModel, BaseViewHolder>(layoutResId, data) {
    /**
     * This adapter toggles only isClickable; only status 0 stays clickable.
     */
    override fun convert(holder: BaseViewHolder, item: ChoiceModel) {

        //选项背景
        val iv_bg = holder.getViewOrNull<ImageView>(R.id.iv_guofeng_bg)
        //选项文字
        val tv_options = holder.getViewOrNull<ContourTextView>(R.id.tv_guofeng_choice)

        // 0: 未选, 1: 正确, 2: 错误
        var drawableId = when(item.status){
            // Status 0 is the only state that stays clickable. isEnabled is never touched here.
            0 ->{
                holder.itemView.isClickable = true
                R.drawable.img_guofeng_item_normal
            }
            1 ->{
                holder.itemView.isClickable = false
                R.drawable.img_guofeng_item_right
            }
            2 ->{
                holder.itemView.isClickable = false
                R.drawable.img_guofeng_item_error
            }
            else ->{
                holder.itemView.isClickable = false
                R.drawable.img_guofeng_item_normal
            }
        }

        // The outline colour is set only for statuses 1 and 2. For status 0, or any other value,
        // the row keeps whatever outline the view already had.
        when(item.status){
            1 ->{
                tv_options?.setContourColor(holder.itemView.context.resources.getColor(R.color.answer_guofeng_correct_color))
            }
            2 ->{
                tv_options?.setContourColor(holder.itemView.context.resources.getColor(R.color.answer_guofeng_error_color))
            }
        }

        // The text colour is set for statuses 0 to 2. Any other status keeps the previous colour.
        when(item.status){
            0 ->{
                tv_options?.setTextColor(holder.itemView.context.resources.getColor(R.color.answer_guofeng_normal_color))
            }
            1 ->{
                tv_options?.setTextColor(holder.itemView.context.resources.getColor(R.color.answer_guofeng_text_color))
            }
            2 ->{
                tv_options?.setTextColor(holder.itemView.context.resources.getColor(R.color.answer_guofeng_text_color))
            }
        }

        // The !! throws if the layout has no iv_guofeng_bg.
        Glide.with(AnswerApplication.appContext).load(drawableId).into(iv_bg!!)
        tv_options?.setText(item.options)
        // For example, with status 0 and isCorrect set, the background becomes the right image and
        // the text turns answer_guofeng_text_color. The outline and clickability stay as status 0
        // left them.
        if (item.isCorrect){
            Glide.with(AnswerApplication.appContext).load(R.drawable.img_guofeng_item_right).into(iv_bg)
            tv_options?.setTextColor(holder.itemView.context.resources.getColor(R.color.answer_guofeng_text_color))
        }
    }

}
