/*
 * Reads the stages array of a reward-curve JSON string into RewardStage pairs and wraps them in a
 * RewardCurve with IntConverter.ZERO. Any exception is logged and swallowed.
 */
package app.common

import android.util.Log
import app.growth.IntConverter
import app.growth.RewardCurve
import app.growth.RewardStage
import org.json.JSONObject

/**
 * 解析奖励曲线 JSON：{"stages":[{"stage":1,"hours":1},...]}
 */
object RewardCurveParser {
    /**
     * Stages with a non-positive stage or hours are skipped. Malformed JSON or no usable stage
     * gives null, so callers fall back to their default curve.
     */
    fun parse(json: String): RewardCurve? {
        return try {
            val array = JSONObject(json).optJSONArray("stages") ?: return null
            val stages = ArrayList<RewardStage>()
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                // A missing or non-numeric key reads as 0 and is dropped by the check below, so
                // {"stage":2} on its own adds nothing.
                val stage = obj.optInt("stage", 0)
                val hours = obj.optInt("hours", 0)
                if (stage > 0 && hours > 0) stages.add(RewardStage(stage, hours))
            }
            // Stages keep their JSON order; no sorting or duplicate check happens here.
            if (stages.isEmpty()) null else RewardCurve(stages, IntConverter.ZERO)
        } catch (e: Exception) {
            Log.e("RewardCurveParser", "解析奖励曲线失败", e)
            null
        }
    }
}
