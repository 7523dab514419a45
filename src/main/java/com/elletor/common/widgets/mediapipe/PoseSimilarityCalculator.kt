/*
 * Scores how alike two pose sequences are. calculateDTW fills a dynamic time warping cost matrix,
 * and each cell's cost comes from calculateFrameDifference for one frame of each sequence. That
 * cost averages a hand score and a leg score. Each score comes from calculatePartDifference, which
 * treats pairs of landmark indices as segments and blends their angle, position and length
 * differences using the Weights tables. The cost accumulated at the last cell is divided by the
 * longer sequence length, then mapped to a 0–100 score and a level label. The object holds only
 * constant tables, so calls share no mutable state.
 */
package com.elletor.common.widgets.mediapipe

import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * 基于 MediaPipe 关键点的动作相似度计算器
 * 只比较双手和双腿关键点之间的角度、位置和长度差异，并用 DTW 对齐两个动作序列。
 */
object PoseSimilarityCalculator {

    /**
     * Only x and y are read by the calculations here, so z and visibility have no effect on any
     * score.
     */
    data class Landmark(val x: Float, val y: Float, val z: Float = 0f, val visibility: Float = 1f)
    data class PoseFrame(val timestamp: Long, val landmarks: List<Landmark>)
    data class DTWResult(
        val score: Double,
        val normalizedDistance: Double,
        val level: String,
        val details: DTWDetails? = null
    )

    data class DTWDetails(
        val sequence1Length: Int,
        val sequence2Length: Int,
        val totalDistance: Double,
        val pathLength: Int
    )

    data class AlgorithmTiming(
        var poseDetection: Long = 0,
        var dtwCalculation: Long = 0
    )

    // 不同关键点的重要性权重
    object Weights {
        /**
         * Keys are indices into a frame's landmark list. calculatePartDifference looks up only the
         * start index of each segment, and a missing key falls back to 1.0.
         */
        val keypoints = mapOf(
            // 手部关键点权重更高
            0 to 1.2f,
            2 to 1.5f,
            4 to 2.0f,
            1 to 1.2f,
            3 to 1.5f,
            5 to 2.0f,
            // 腿部关键点权重
            6 to 1.0f,
            8 to 1.0f,
            10 to 1.0f,
            7 to 1.0f,
            9 to 1.0f,
            11 to 1.0f
        )

        /**
         * These three weights sum to 1.0. Because each metric lies in 0–1, their blend also stays
         * within 0–1.
         */
        object Metrics {
            const val ANGLE = 0.2f //角度
            const val POSITION = 0.6f //位置
            const val LENGTH = 0.2f //长度
        }

        /**
         * These two halves sum to 1, so a frame's cost is the plain mean of the hand and leg
         * differences.
         */
        object BodyParts {
            const val HANDS = 0.5f
            const val LEGS = 0.5f
        }
    }

    /**
     * 计算两个动作序列的DTW相似度
     */
    fun calculateDTW(
        sequence1: List<PoseFrame>,
        sequence2: List<PoseFrame>
    ): DTWResult {
        val startTime = System.currentTimeMillis()
        val n = sequence1.size
        val m = sequence2.size

        // An empty sequence yields score 0, normalized distance 1 and no details.
        if (n == 0 || m == 0) {
            return DTWResult(0.0, 1.0, "无数据")
        }

        // The matrix is stored flat, with cell (i, j) at i*(m+1)+j. Row 0 and column 0 keep the
        // FloatArray default of 0, so any cell next to the border can start with no earlier cost.
        val distanceMatrix = FloatArray((n + 1) * (m + 1))
        distanceMatrix[0] = 0f

        for (i in 1..n) {
            val rowOffset = i * (m + 1)
            // Tracks the smallest accumulated cost in the current row, which the early exit below
            // checks.
            var minDiff = Float.POSITIVE_INFINITY
            for (j in 1..m) {
                val cost = calculateFrameDifference(
                    sequence1[i - 1].landmarks,
                    sequence2[j - 1].landmarks
                )

                // insert is the cell above, delete is the cell to the left and match is the
                // diagonal. Each cell adds its frame cost to the cheapest of these three.
                val insert = distanceMatrix[(i - 1) * (m + 1) + j]
                val delete = distanceMatrix[rowOffset + (j - 1)]
                val match = distanceMatrix[(i - 1) * (m + 1) + (j - 1)]
                val minPrev = min(min(insert, delete), match)

                distanceMatrix[rowOffset + j] = minPrev + cost
                minDiff = min(minDiff, distanceMatrix[rowOffset + j])
            }

            // 早停优化
            if (minDiff > 0.8f) {
                // The whole comparison stops when every cell in row i exceeds 0.8. It returns
                // score 0 and no details, even if later rows would have matched.
                return DTWResult(0.0, 1.0, "差异过大")
            }
        }


        // 获取总距离并归一化
        val totalDistance = distanceMatrix[n * (m + 1) + m]
        // The longer length is the divisor and is also reported as pathLength. For example, n=10
        // and m=8 with a total of 1.2 gives 0.12.
        val maxPossibleDistance = max(n, m)
        val normalizedDistance = totalDistance / maxPossibleDistance


        // 转换为分数（0-100）
        val score = 100.0 - max(0.0, normalizedDistance * 150.0)
        // For example, a normalized distance of 0.1 gives 100-15=85, which is "非常相似". Any distance
        // at or above about 0.667 drives the score to 0 or below, and it is clamped to 0.
        val finalScore = if (score < 0) 0.0 else score

        // 确定相似度等级
        val level = when {
            // The branches are checked from highest to lowest, so each score gets the first band
            // it reaches.
            finalScore >= 90 -> "极其相似"
            finalScore >= 80 -> "非常相似"
            finalScore >= 70 -> "相似"
            finalScore >= 60 -> "有一定差异"
            else -> "差异较大"
        }

        return DTWResult(
            score = String.format(Locale.ROOT, "%.2f", finalScore).toDouble(),
            normalizedDistance = String.format(Locale.ROOT, "%.4f", normalizedDistance).toDouble(),
            level = level,
            details = DTWDetails(
                sequence1Length = n,
                sequence2Length = m,
                totalDistance = String.format(Locale.ROOT, "%.4f", totalDistance).toDouble(),
                pathLength = maxPossibleDistance
            )
        )
    }

    // 计算两帧之间的总体差异
    private fun calculateFrameDifference(
        pose1: List<Landmark>,
        pose2: List<Landmark>
    ): Float {
        // A frame with no landmarks counts as the maximum cost of 1.
        if(pose1.isEmpty() || pose2.isEmpty()){
            return 1f
        }

        // 只计算双手和双腿
        try {
            // Indices are consumed in pairs as segments: (0,2), (4,1), (3,5) for hands and (6,8),
            // (10,7), (9,11) for legs.
            val handIndices = intArrayOf(0, 2, 4, 1, 3, 5)
            val legIndices = intArrayOf(6, 8, 10, 7, 9, 11)
            // 计算各个部分的差异
            val handsDiff = calculatePartDifference(pose1, pose2, handIndices, "hands")
            val legsDiff = calculatePartDifference(pose1, pose2, legIndices, "legs")

            // For example, hands at 0.2 and legs at 0.4 give a frame cost of 0.3.
            return (handsDiff * Weights.BodyParts.HANDS + legsDiff * Weights.BodyParts.LEGS)
        } catch (e: Exception) {
            // Any exception is printed and the frame falls back to cost 1.
            println("计算帧差异度出错: ${e.message}")
        }

        return 1f
    }

    /**
     * Averages the blended metric of every segment present in both poses, weighting each by its
     * start keypoint's weight. If no segment is present, it returns 1.
     */
    private fun calculatePartDifference(
        pose1: List<Landmark>,
        pose2: List<Landmark>,
        indices: IntArray,
        partType: String
    ): Float {
        // 部位特定的权重
        val bodyPartMetricWeights: Map<String, Float> = mapOf(
            "hands" to 0.4f,
            "legs" to 0.6f
        )
        var totalDifference = 0f
        var totalWeight = 0f

        // 按关键点对（起点、终点）计算差异
        for (i in 0 until indices.size - 1 step 2) {
            // getOrNull skips a segment when either index is beyond a pose's landmark list.
            val start1 = pose1.getOrNull(indices[i])
            val end1 = pose1.getOrNull(indices[i + 1])
            val start2 = pose2.getOrNull(indices[i])
            val end2 = pose2.getOrNull(indices[i + 1])

            if (start1 != null && end1 != null && start2 != null && end2 != null) {
                // 获取关键点权重
                val weight = Weights.keypoints[indices[i]] ?: 1.0f

                // 计算角度差异
                val angleDiff = calculateAngleDifference(start1, end1, start2, end2)

                // 计算位置差异
                val positionDiff = calculatePositionDifference(start1, end1, start2, end2)

                // 计算长度差异
                val lengthDiff = calculateLengthDifference(start1, end1, start2, end2)

                // 加权组合
                val combinedDiff =
                    (positionDiff + calculatePartPositionDifference(pose1, pose2, intArrayOf(indices[i], indices[i + 1]), partType)) / 2
                // combinedDiff averages two position measures for the same segment. For example,
                // angle 0.1, combinedDiff 0.2 and length 0.5 give 0.02+0.12+0.1=0.24.
                val combinedDiffP =
                    angleDiff * Weights.Metrics.ANGLE + combinedDiff * Weights.Metrics.POSITION + lengthDiff * Weights.Metrics.LENGTH

                totalDifference += combinedDiffP * weight
                totalWeight += weight
            }
        }

        return if (totalWeight > 0) totalDifference / totalWeight else 1f
    }

    private fun calculateAngle(p1: Landmark, p2: Landmark): Double {
        return Math.atan2((p2.y - p1.y).toDouble(), (p2.x - p1.x).toDouble()) * 180f / Math.PI
    }

    private fun calculateLength(p1: Landmark, p2: Landmark): Double {
        return Math.sqrt(((p2.x - p1.x) * (p2.x - p1.x) + (p2.y - p1.y) * (p2.y - p1.y)).toDouble())
    }

    private fun calculateRelativePosition(
        start: Landmark,
        end: Landmark
    ): Pair<Float, Float> {
        // Gives the vector from start to end in x and y.
        return Pair(end.x - start.x, end.y - start.y)
    }

    private fun calculatePositionDifference(
        p1Start: Landmark,
        p1End: Landmark,
        p2Start: Landmark,
        p2End: Landmark
    ): Float {
        // 计算相对位置差异
        val pos1 = calculateRelativePosition(p1Start,p1End)
        val pos2 = calculateRelativePosition(p2Start, p2End)

        // 位置差异的欧氏距离平方
        val dx = pos2.first - pos1.first
        val dy = pos2.second - pos1.second
        // Gives the squared distance between the two segment vectors.
        val distance = dx * dx + dy * dy
        // 两个相对位置长度平方的比值（0-1）
        val size1 = pos1.first * pos1.first + pos1.second * pos1.second
        val size2 = pos2.first * pos2.first + pos2.second * pos2.second
        // Gives the ratio of the smaller squared length to the larger one, which is 1 when the
        // segments are equally long.
        val sizeRatio = min(size1, size2) / max(size1, size2)
        // The value caps at 1 once the vectors differ by 0.5 in coordinate units. For example,
        // dx=0.1 and dy=0.2 give 0.05/0.25=0.2.
        val normalizedDistance = min(1f, distance / (0.5f * 0.5f))  // 以0.5的平方为上限归一化
        // Continuing the example with sizeRatio 0.8 gives 0.2*0.8+0.2*0.2=0.2.
        val diffP = normalizedDistance * 0.8f + (1 - sizeRatio) * 0.2f
        return diffP
    }

    private fun calculateLengthDifference(
        p1Start: Landmark,
        p1End: Landmark,
        p2Start: Landmark,
        p2End: Landmark
    ): Float {
        // 比较长度的平方
        val len1 = (p1End.x - p1Start.x) * (p1End.x - p1Start.x) +
                (p1End.y - p1Start.y) * (p1End.y - p1Start.y)
        val len2 = (p2End.x - p2Start.x) * (p2End.x - p2Start.x) +
                (p2End.y - p2Start.y) * (p2End.y - p2Start.y)
        // Squared lengths are compared, so differences weigh more than with plain lengths. For
        // example, squared lengths of 0.04 and 0.09 give 1-0.444=0.556.
        return (1f - minOf(len1, len2) / maxOf(len1, len2))
    }

    /**
     * 计算两个关键点组之间的角度差异
     */
    private fun calculateAngleDifference(
        p1Start: Landmark,
        p1End: Landmark,
        p2Start: Landmark,
        p2End: Landmark
    ): Float {
        // 计算两个线段的角度
        val angle1 = Math.atan2(
            (p1End.y - p1Start.y).toDouble(),
            (p1End.x - p1Start.x).toDouble()
        ) * 180f / Math.PI

        // atan2 returns angles from -180 to 180 degrees, so the raw difference can reach 360.
        val angle2 = Math.atan2(
            (p2End.y - p2Start.y).toDouble(),
            (p2End.x - p2Start.x).toDouble()
        ) * 180f / Math.PI

        // 计算角度差异（考虑360度循环）
        var diff = Math.abs(angle1 - angle2)
        // Folding keeps the shorter way round. For example, 170 and -170 give 340, which becomes
        // 20, and that normalizes to about 0.111.
        if (diff > 180) diff = 360 - diff

        return (diff / 180f).toFloat() // 归一化到0-1
    }

    private fun calculatePartPositionDifference(
        pose1: List<Landmark>,
        pose2: List<Landmark>,
        indices: IntArray,
        partType: String
    ): Float {
        // 部位特定的权重
        val bodyPartMetricWeights = mapOf(
            "hands" to 0.16f,
            "legs" to 0.36f
        )
        // The divisor sets where a segment saturates: a vector gap of 0.4 for hands, 0.6 for legs
        // and 0.5 for any other part. For example, a hand gap of 0.2 gives 0.04/0.16=0.25.
        val bodyPartWeight = bodyPartMetricWeights[partType] ?: (1f / 4f)
        var totalDifference = 0f
        var totalWeight = 0

        // 按关键点对计算位置差异
        for (i in 0 until indices.size - 1 step 2) {
            val start1 = pose1.getOrNull(indices[i])
            val end1 = pose1.getOrNull(indices[i + 1])
            val start2 = pose2.getOrNull(indices[i])
            val end2 = pose2.getOrNull(indices[i + 1])

            if (start1 != null && end1 != null && start2 != null && end2 != null) {
                // 计算线段的向量
                val vector1 = Pair(
                    (end1.x - start1.x),
                    (end1.y - start1.y)
                )

                val vector2 = Pair(
                    (end2.x - start2.x),
                    (end2.y - start2.y)
                )

                // 向量差的平方，按身体部位权重归一化
                val vectorDiff =
                    ((vector2.first - vector1.first) * (vector2.first - vector1.first) +
                            (vector2.second - vector1.second) * (vector2.second - vector1.second)) /
                            bodyPartWeight

                // Every segment counts equally. calculatePartDifference passes exactly one pair,
                // so the result is that segment's capped value, or 1 if it is missing.
                totalWeight += 1
                totalDifference += min(1f, vectorDiff)
            }
        }

        return if (totalWeight > 0) totalDifference / totalWeight else 1f
    }
}
