/*
 * Binds each HourBean row: the row shows the bean's title, and the bean's mType chooses one of two
 * styles for the label text, its colour and the imgBg background.
 */
package com.velmelin.znswwdj.splash.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.bean.HourBean

class HourAdapter : BaseQuickAdapter<HourBean, BaseViewHolder>(R.layout.item_hour) {
    override fun convert(holder: BaseViewHolder, item: HourBean) {
        holder.setText(R.id.hourText, item.title)
        // Only an mType of exactly "0" takes the first style, and every other value takes the
        // second. Both branches set imgBg, so a recycled row never keeps the previous row's
        // background.
        if (item.mType == "0") {
            holder.setText(R.id.title, "吉").setTextColor(R.id.title, Color.parseColor("#529260"))
                .setBackgroundColor(R.id.imgBg, Color.TRANSPARENT)
        } else {
            holder.setText(R.id.title, "凶").setTextColor(R.id.title, Color.parseColor("#FFFFFF"))
                .setBackgroundResource(R.id.imgBg, R.drawable.item_round_corners)
        }
    }
}
