/*
 * Looks up one entry of a life-index table stored as a JSON asset. Each loader reads its asset
 * into one string line by line, turns it into a list of beans with GsonHelper.parseList, and
 * returns the last entry whose key matches mType. The loaders share no state and need no call
 * order. A read error is only printed, so parsing then runs on whatever text was read. When
 * nothing matches, the !! throws a NullPointerException rather than returning null.
 */
package app.datepicker

import android.content.Context
import com.dream.baselib.utils.GsonHelper
import com.velmelin.znswwdj.splash.bean.CarWashIndexBean
import com.velmelin.znswwdj.splash.bean.ColdRiskIndexBean
import com.velmelin.znswwdj.splash.bean.ComfortIndexBean
import com.velmelin.znswwdj.splash.bean.DressingIndexBean
import com.velmelin.znswwdj.splash.bean.SportsIndexBean
import com.velmelin.znswwdj.splash.bean.UltravioletIndexBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object IndexBeanLoader {

    /**
     * Sports entries are matched on their level field against mType.
     */
    fun loadSportsIndex(context: Context, mType: String): SportsIndexBean {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open("sportsIndex.json")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bufferedReader.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }


        // The asset is parsed again on every call; no list is kept between calls.
        val list = GsonHelper.parseList(SportsIndexBean::class.java, stringBuilder.toString())
        // lastOrNull scans the whole list, so with duplicate keys the later entry wins. For
        // example, if entries 1 and 4 both have level "3", entry 4 is returned.
        return list.lastOrNull { it.level == mType }!!

    }

    /**
     * Unlike the other loaders, this one matches mType against the range field, not level.
     */
    fun loadUltravioletIndex(context: Context, mType: String): UltravioletIndexBean {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open("ultravioletIndex.json")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bufferedReader.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }


        val list = GsonHelper.parseList(UltravioletIndexBean::class.java, stringBuilder.toString())
        // mType must equal a range string exactly as it is written in the asset; no numeric
        // comparison is made.
        return list.lastOrNull { it.range == mType }!!

    }

    // The level name of an ultraviolet index is the name field of its entry.
    fun loadUltravioletLevel(context: Context, mType: String): UltravioletIndexBean = loadUltravioletIndex(context, mType)

    /**
     * Reads dressingIndex.json and matches on level, with the same failure rules as the sports
     * loader.
     */
    fun loadDressingIndex(context: Context, mType: String): DressingIndexBean{
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open("dressingIndex.json")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bufferedReader.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val list = GsonHelper.parseList(DressingIndexBean::class.java, stringBuilder.toString())
        return list.lastOrNull { it.level == mType }!!

    }

    /**
     * Reads comfortIndex.json and matches mType on level.
     */
    fun loadComfortIndex(context: Context, mType: String):ComfortIndexBean{
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open("comfortIndex.json")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bufferedReader.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val list = GsonHelper.parseList(ComfortIndexBean::class.java, stringBuilder.toString())
        return list.lastOrNull { it.level == mType }!!

    }

    /**
     * Reads carWashIndex.json and matches mType on level.
     */
    fun loadCarWashIndex(context: Context, mType: String):CarWashIndexBean {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open("carWashIndex.json")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bufferedReader.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val list = GsonHelper.parseList(CarWashIndexBean::class.java, stringBuilder.toString())
        return list.lastOrNull { it.level == mType }!!

    }

    /**
     * Reads coldRiskIndex.json and matches mType on level. Like the others, it throws if no level
     * equals mType.
     */
    fun loadColdRiskIndex(context: Context, mType: String):ColdRiskIndexBean{
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open("coldRiskIndex.json")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bufferedReader.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val list = GsonHelper.parseList(ColdRiskIndexBean::class.java, stringBuilder.toString())
        return list.lastOrNull { it.level == mType }!!

    }

}
