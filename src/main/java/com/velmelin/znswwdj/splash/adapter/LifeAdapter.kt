/*
 * Binds LifeBeans rows with a title, an index line built from indexId and levelName, a description
 * and an icon. Some rows also show an information-stream ad, which AdManager places into the row's
 * ad_fl container using the activity field.
 */
package com.velmelin.znswwdj.splash.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dream.common.adn.AdManager
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.bean.LifeBeans

class LifeAdapter(layoutResId: Int, data: MutableList<LifeBeans>? = null) : BaseQuickAdapter<LifeBeans, BaseViewHolder>(layoutResId,
    data
) {
    /**
     * Must be assigned before a row at position 1, 3 or 5 is bound, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    override fun convert(holder: BaseViewHolder, item: LifeBeans) {
        holder.setText(R.id.title, item.title)
            .setText(R.id.describe, "指数:" + item.indexId + "   " + item.levelName)
            .setText(R.id.sub_title, item.description)
        holder.setImageResource(R.id.imgb, item.iconResId)
        val adFl: FrameLayout = holder.getView(R.id.ad_fl)
        // Only the second, fourth and sixth rows show an ad. Every other row hides the container,
        // so a recycled view keeps no ad from an earlier position.
        if (holder.position == 1 || holder.position == 3 || holder.position == 5) {
            adFl.setVisibility(View.VISIBLE)
            AdManager.showInforStreamAd("infor_stream_life_index", activity, adFl)
        } else {
            adFl.setVisibility(View.GONE)
        }
    }
}
