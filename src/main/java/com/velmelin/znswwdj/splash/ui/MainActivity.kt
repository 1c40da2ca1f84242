/*
 * Shows six life-index cards in a vertical RecyclerView. initData reads six index IDs from the
 * launching intent and looks each one up through IndexBeanLoader. It builds one LifeBeans per
 * index in a fixed order (exercise, car wash, comfort, UV, dressing, cold) and hands the list to
 * LifeAdapter. The first three cards take their level and text from the bean's name and
 * description. The UV, dressing and cold cards use description as the level, with
 * protection_advice, recommendations or activity_guidance as the text. initData also arms a
 * one-shot interstitial that onStart shows and then disarms.
 */
package com.velmelin.znswwdj.splash.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import click.onClick
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.databinding.ActivtyMainBinding
import com.velmelin.znswwdj.splash.adapter.LifeAdapter
import com.velmelin.znswwdj.splash.bean.LifeBeans
import app.datepicker.IndexBeanLoader

class MainActivity : BaseActivity<ActivtyMainBinding>() {

    override fun getContentView(): View = binding.main

    override fun initBackListener() {
        // The back button closes this screen without setting a result.
        binding.bntBack onClick { finish() }
    }

    private lateinit var lifeAdapter: LifeAdapter
    override fun observeData() {

    }
    override fun initView() {

    }
    companion object{
        const val DEFAULT_STATE=0
    }
    override fun initExtras() {

    }
    /**
     * Armed in initData and consumed in onStart, so the life-index ad is shown once per initData
     * call.
     */
    private var adPending = false

    private var exerciseIndex :String = "" // 运动指数 ID

    private var carWashIndex :String = "" // 洗车指数 ID

    private var comfortIndex :String = "" // 舒适度指数 ID

    private var uvIndex :String = "" // 紫外线指数 ID

    private var dressIndex :String = "" // 穿衣指数 ID

    private var coldIndex :String = "" // 感冒指数 ID

    /**
     * Filled only by initData, in display order; nothing clears it, so each initData call appends
     * six more cards.
     */
    private val lifeList = ArrayList<LifeBeans>()

    override fun initData() {
        adPending = true
        // Each of the six extras must be present, because !! throws NullPointerException on a
        // missing key before any card is built.
        exerciseIndex = intent.getStringExtra("yundong")!!
        carWashIndex = intent.getStringExtra("xiche")!!
        comfortIndex = intent.getStringExtra("shushi")!!
        uvIndex = intent.getStringExtra("ziwaixian")!!
        dressIndex = intent.getStringExtra("chuaunyi")!!
        coldIndex = intent.getStringExtra("ganmao")!!
        // 运动指数 (Exercise)
        lifeList.add(
            LifeBeans(
                title = "运动指数",
                indexId = exerciseIndex,
                levelName = IndexBeanLoader.loadSportsIndex(this, exerciseIndex).name,
                description = IndexBeanLoader.loadSportsIndex(this, exerciseIndex).description,
                iconResId = R.drawable.bg_life_exercise

            )
        )
        // 洗车指数 (Car Wash)
        lifeList.add(
            LifeBeans(
                title = "洗车指数",
                indexId = carWashIndex,
                levelName = IndexBeanLoader.loadCarWashIndex(this,carWashIndex).name,
                description = IndexBeanLoader.loadCarWashIndex(this,carWashIndex).description,
                iconResId = R.drawable.bg_life_car_wash

            )
        )

        // 舒适度指数 (Comfort)
        lifeList.add(
            LifeBeans(
                title = "舒适度指数",
                indexId = comfortIndex,
                levelName = IndexBeanLoader.loadComfortIndex(this,comfortIndex).name,
                description = IndexBeanLoader.loadComfortIndex(this,comfortIndex).description,
                iconResId = R.drawable.bg_life_comfort
            )
        )

        // 紫外线指数 (Ultraviolet)
        lifeList.add(
            LifeBeans(
                title = "紫外线指数",
                indexId = uvIndex,
                levelName = IndexBeanLoader.loadUltravioletIndex(this,uvIndex).description,
                description = IndexBeanLoader.loadUltravioletIndex(this,uvIndex).protection_advice,
                iconResId = R.drawable.bg_life_ultraviolet

            )
        )

        // 穿衣指数 (Dressing)
        lifeList.add(
            LifeBeans(
                title = "穿衣指数",
                indexId = dressIndex,
                levelName = IndexBeanLoader.loadDressingIndex(this,dressIndex).description,
                description = IndexBeanLoader.loadDressingIndex(this,dressIndex).recommendations,
                iconResId = R.drawable.bg_life_dressing
            )
        )

        // 感冒指数 (Cold Risk)
        lifeList.add(
            LifeBeans(
                title = "感冒指数",
                indexId = coldIndex,
                levelName = IndexBeanLoader.loadColdRiskIndex(this,coldIndex).description,
                description = IndexBeanLoader.loadColdRiskIndex(this,coldIndex).activity_guidance,
                iconResId = R.drawable.bg_life_cold_risk
            )
        )

        // 2. 设置 RecyclerView Adapter
        // 使用 item_life_index_oped 布局
        lifeAdapter = LifeAdapter(R.layout.item_life_index_oped)
        // Assigned before the adapter is attached and filled, so the field is set before any item
        // is bound.
        lifeAdapter.activity = this
        binding.recyclerView.apply {
            // LinearLayoutManager defaults to vertical orientation, giving one card per row in
            // list order.
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = lifeAdapter
        }

        // 3. 加载数据到 Adapter
        lifeAdapter.setList(lifeList)
    }



    override fun onStart() {
        super.onStart()
        // Cleared right after showing, so later starts of this activity do not show the ad again.
        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_life_index", this)
            adPending = false
        }

    }

}
