/*
 * Kotlin data classes for the codec's messages in two variants. Settings and Packet hold ByteArray
 * payloads, so they override equals and hashCode. Without that, a data class compares arrays by
 * identity, and two messages decoded from the same bytes would not be equal. CameraConfig turns
 * itself into a wire list.
 */
package app.codec

import wire.WireCodes

// The messages that MessageCodec writes and reads. Codes are enum codes, 0 meaning no value.

// Variant 0.
data class Settings(
    val code: Int,
    val payload: ByteArray?,
    val start: Long,
    val end: Long,
    val items: List<*>?,
    val bounds: Bounds?,
    val mode: Int,
) {
    // Payloads compare by content.
    override fun equals(other: Any?): Boolean =
        other is Settings && code == other.code && payload.contentEquals(other.payload) && start == other.start &&
            end == other.end && items == other.items && bounds == other.bounds && mode == other.mode

    /**
     * contentHashCode keeps the hash consistent with equals; a null payload hashes as 0.
     */
    override fun hashCode(): Int = listOf(code, payload.contentHashCode(), start, end, items, bounds, mode).hashCode()
}

/**
 * The four edges as Longs; BoundsMapper reads them from Numbers of either width.
 */
data class Bounds(val left: Long, val top: Long, val right: Long, val bottom: Long)

data class Packet(
    val payload: ByteArray,
    val timestamp: Long,
    val width: Long?,
    val height: Long?,
    val stride: Long?,
) {
    // Payloads compare by content.
    override fun equals(other: Any?): Boolean =
        other is Packet && payload.contentEquals(other.payload) && timestamp == other.timestamp &&
            width == other.width && height == other.height && stride == other.stride

    override fun hashCode(): Int = listOf(payload.contentHashCode(), timestamp, width, height, stride).hashCode()
}

// Variant 1.
data class Timestamp(val value: Long)

data class Focus(val position: Long?, val mode: Int)

/**
 * For example CameraConfig(5, 9, 3L).toWire() gives [4, 8, 3L], since wireValue subtracts one from
 * each code.
 */
data class CameraConfig(val first: Int, val second: Int, val third: Long?) {
    // The list that CameraInfoMapper.toCameraConfig reads back; a 0 code is sent as null.
    fun toWire(): List<Any?> = listOf(
        if (first != 0) WireCodes.wireValue(first) else null,
        if (second != 0) WireCodes.wireValue(second) else null,
        third,
    )
}

data class Flag(val value: Boolean)

data class Label(val kind: Int, val mode: Int, val text: String?)

data class Reading(val kind: Int, val name: String, val value: Double, val enabled: Boolean, val unit: String)

data class Point(val x: Double, val y: Double)

/**
 * focus and camera nest whole messages and may be null.
 */
data class Control(val enabled: Boolean, val kind: Int, val focus: Focus?, val camera: CameraConfig?)
