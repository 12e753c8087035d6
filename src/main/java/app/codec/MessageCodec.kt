/*
 * Turns a fixed set of message objects into a type tag followed by a list of their fields, and
 * rebuilds them from such a list. The variant picks the table: 0 covers Settings, Bounds and
 * Packet, and any other value covers Timestamp, Focus, CameraConfig, Flag, Label, Reading, Point
 * and Control. Both tables reuse the same tags, so data must be read with the same variant that
 * wrote it. k writes the tag and then passes a field list back to k, and f turns the list from e
 * back into an object by position. Values that no case matches go to the superclass's k and f.
 */
package app.codec

import checks.Validator
import support.BoundsMapper
import app.support.core.CameraInfoMapper
import support.PrimitiveMapper
import wire.WireCodes
import x2.q_2
import x2.r_2
import java.nio.ByteBuffer

// Enum-like fields travel as int codes; 0 stands for no value and is sent as null.
class MessageCodec(@JvmField val variant: Int) : r_2() {
    /**
     * Shared instances, one for each table, so callers do not have to build their own.
     */
    companion object {
        /**
         * Uses variant 0, which covers Settings, Bounds and Packet.
         */
        @JvmField
        val primary = MessageCodec(0)

        /**
         * Any non-zero variant selects the second table, so 1 is one choice among many that would
         * behave the same.
         */
        @JvmField
        val secondary = MessageCodec(1)
    }

    /**
     * Each case writes its tag first and then the fields as one list. The list order is the
     * contract with f, which reads fields by index, so reordering or inserting an element on one
     * side breaks decoding of every later field.
     */
    override fun k(writer: q_2, value: Any?) {
        // Only 0 is checked; every other variant falls into the second table.
        when (variant) {
            0 -> when (value) {
                is Settings -> {
                    // The tag 128 is read back in f as (-128).toByte(), its signed byte value.
                    // Likewise 129 pairs with -127 and 130 with -126.
                    writer.write(128)
                    // The code is always mapped through wireValue, even when it is 0. Bounds are
                    // flattened to [left, top, right, bottom], or null when absent, and f rebuilds
                    // them with BoundsMapper.
                    k(
                        writer,
                        listOf(
                            WireCodes.wireValue(value.code),
                            value.payload,
                            value.start,
                            value.end,
                            value.items,
                            value.bounds?.let { listOf(it.left, it.top, it.right, it.bottom) },
                            if (value.mode != 0) WireCodes.wireValue(value.mode) else null,
                        ),
                    )
                }

                is Bounds -> {
                    // The same four-element layout as the bounds nested inside Settings, so f can
                    // reuse BoundsMapper.toBounds for both.
                    writer.write(129)
                    k(
                        writer,
                        listOf(value.left, value.top, value.right, value.bottom),
                    )
                }

                is Packet -> {
                    // width, height and stride may be null and are decoded as Long?, but payload
                    // and timestamp must be present.
                    writer.write(130)
                    k(
                        writer,
                        listOf(
                            value.payload,
                            value.timestamp,
                            value.width,
                            value.height,
                            value.stride,
                        ),
                    )
                }

                else -> super.k(writer, value)
            }

            else -> when (value) {
                is Timestamp -> {
                    // The number goes through PrimitiveMapper.toWire, and f reads it back as the
                    // first element of the decoded list.
                    writer.write(128)
                    k(writer, PrimitiveMapper.toWire(value.value))
                }

                is Focus -> {
                    // A mode of 0 is sent as null, and f maps a null mode back to 0.
                    writer.write(129)
                    k(
                        writer,
                        listOf(
                            value.position,
                            if (value.mode != 0) WireCodes.wireValue(value.mode) else null,
                        ),
                    )
                }

                is CameraConfig -> {
                    // CameraConfig supplies its own field list through toWire, and f rebuilds it
                    // with CameraInfoMapper.toCameraConfig.
                    writer.write(130)
                    k(writer, value.toWire())
                }

                is Flag -> {
                    // f expects the flag as a Boolean in the first element of the list.
                    writer.write(131)
                    k(writer, PrimitiveMapper.toWire(value.value))
                }

                is Label -> {
                    // Unlike Focus and Control, a kind or mode of 0 is still mapped through
                    // wireValue here instead of being sent as null.
                    writer.write(132)
                    k(
                        writer,
                        listOf(
                            WireCodes.wireValue(value.kind),
                            WireCodes.wireValue(value.mode),
                            value.text,
                        ),
                    )
                }

                is Reading -> {
                    // Every field except kind is cast without a null check in f, so a null name,
                    // value, enabled or unit would fail to decode.
                    writer.write(133)
                    k(
                        writer,
                        listOf(
                            WireCodes.wireValue(value.kind),
                            value.name,
                            value.value,
                            value.enabled,
                            value.unit,
                        ),
                    )
                }

                is Point -> {
                    // Encoded as [x, y], and f reads both back as Double.
                    writer.write(134)
                    k(
                        writer,
                        listOf(value.x, value.y),
                    )
                }

                // Unreachable: Point is already matched above.
                is Point -> {
                    writer.write(135)
                    k(
                        writer,
                        listOf(value.x, value.y),
                    )
                }

                is Control -> {
                    // Focus and camera are nested as plain lists, not tagged values. f decodes
                    // them inline by index, so this layout must match the Focus case above.
                    writer.write(136)
                    k(
                        writer,
                        listOf(
                            value.enabled,
                            if (value.kind != 0) WireCodes.wireValue(value.kind) else null,
                            value.focus?.let {
                                // Same two-element layout as the standalone Focus case, with 0
                                // again sent as null.
                                listOf(
                                    it.position,
                                    if (it.mode != 0) WireCodes.wireValue(it.mode) else null,
                                )
                            },
                            value.camera?.toWire(),
                        ),
                    )
                }

                else -> super.k(writer, value)
            }
        }
    }

    /**
     * Every case casts the decoded value with as? List<*>, so any non-list result turns into null
     * instead of an exception. Casts of the elements are unchecked, though, so a wrong element
     * type throws.
     */
    override fun f(type: Byte, buffer: ByteBuffer): Any? = when (variant) {
        // The tags are matched as signed bytes: -128 here corresponds to 128 written in k.
        0 -> when (type) {
            (-128).toByte() -> (e(buffer) as? List<*>)?.let {
                // A wire code that matches none of the codes from codesOf falls back to 0, and the
                // result goes to Validator.validate before it is used. Numbers may arrive as Int
                // or Long, and an Int such as 5 is widened to 5L.
                Settings(
                    code = (WireCodes.codesOf(5).firstOrNull {
                        code ->
                        WireCodes.wireValue(code) == it[0] as Int
                    } ?: 0).also { code -> Validator.validate(code) },
                    payload = it[1] as ByteArray?,
                    start = it[2].let { num -> if (num is Int) num.toLong() else num as Long },
                    end = it[3].let { num -> if (num is Int) num.toLong() else num as Long },
                    items = it[4] as List<*>?,
                    bounds = (it[5] as List<*>?)?.let { bounds -> BoundsMapper.toBounds(bounds) },
                    mode = (it[6] as Int?)?.let { wire ->
                        WireCodes.codesOf(
                            4,
                        ).firstOrNull { code -> WireCodes.wireValue(code) == wire }
                    } ?: 0,
                )
            }

            (-127).toByte() -> (e(buffer) as? List<*>)?.let {
                // This is the same conversion that the bounds nested inside Settings use.
                BoundsMapper.toBounds(it)
            }

            (-126).toByte() -> (e(buffer) as? List<*>)?.let {
                // A null width, height or stride passes through the cast to Long? as null, while a
                // null payload or timestamp throws.
                Packet(
                    payload = it[0] as ByteArray,
                    timestamp = it[1].let { num -> if (num is Int) num.toLong() else num as Long },
                    width = it[2].let { num -> if (num is Int) num.toLong() else num as Long? },
                    height = it[3].let { num -> if (num is Int) num.toLong() else num as Long? },
                    stride = it[4].let { num -> if (num is Int) num.toLong() else num as Long? },
                )
            }

            else -> super.f(type, buffer)
        }

        else -> when (type) {
            (-128).toByte() -> (e(buffer) as? List<*>)?.let {
                // A timestamp of 42 read as an Int becomes 42L, and one that already arrives as a
                // Long is passed through unchanged.
                Timestamp(it[0].let { num -> if (num is Int) num.toLong() else num as Long })
            }

            (-127).toByte() -> (e(buffer) as? List<*>)?.let {
                // A null mode and a mode matching no code from codesOf(2) both decode as 0.
                Focus(
                    position = it[0].let { num -> if (num is Int) num.toLong() else num as Long? },
                    mode = (it[1] as Int?)?.let { wire ->
                        WireCodes.codesOf(
                            2,
                        ).firstOrNull { code -> WireCodes.wireValue(code) == wire }
                    } ?: 0,
                )
            }

            (-126).toByte() -> (e(buffer) as? List<*>)?.let {
                // The whole list is handed to CameraInfoMapper, which reads the fields in the
                // order that toWire produced them.
                CameraInfoMapper.toCameraConfig(it)
            }

            (-125).toByte() -> (e(buffer) as? List<*>)?.let {
                // A missing or null first element makes the cast to Boolean throw.
                Flag(it[0] as Boolean)
            }

            (-124).toByte() -> (e(buffer) as? List<*>)?.let {
                // Both kind and mode fall back to 0 when their wire codes match nothing, and each
                // then goes through Validator.validate.
                Label(
                    kind = (WireCodes.codesOf(3).firstOrNull {
                            code ->
                        WireCodes.wireValue(code) == it[0] as Int
                    } ?: 0).also { code -> Validator.validate(code) },
                    mode = (WireCodes.codesOf(5).firstOrNull {
                            // The mode table here is codesOf(5), the same table that Settings and
                            // Reading use for their codes.
                            code ->
                        WireCodes.wireValue(code) == it[1] as Int
                    } ?: 0).also { code -> Validator.validate(code) },
                    text = it[2] as String?,
                )
            }

            (-123).toByte() -> (e(buffer) as? List<*>)?.let {
                // Only kind is looked up. The other four fields are cast directly and must not be
                // null.
                Reading(
                    kind = (WireCodes.codesOf(5).firstOrNull {
                            code ->
                        WireCodes.wireValue(code) == it[0] as Int
                    } ?: 0).also { code -> Validator.validate(code) },
                    name = it[1] as String,
                    value = it[2] as Double,
                    enabled = it[3] as Boolean,
                    unit = it[4] as String,
                )
            }

            (-122).toByte() -> (e(buffer) as? List<*>)?.let {
                // Both coordinates must arrive as Double, so an integer value would make the cast
                // throw.
                Point(
                    x = it[0] as Double,
                    y = it[1] as Double,
                )
            }

            (-121).toByte() -> (e(buffer) as? List<*>)?.let {
                Point(
                    x = it[0] as Double,
                    y = it[1] as Double,
                )
            }

            (-120).toByte() -> (e(buffer) as? List<*>)?.let {
                // The nested focus list is decoded the same way as a standalone Focus, and the
                // camera list the same way as a CameraConfig. Either one is null when its element
                // is null, and a kind of null or an unknown kind becomes 0.
                Control(
                    enabled = it[0] as Boolean,
                    kind = (it[1] as Int?)?.let { wire ->
                        WireCodes.codesOf(
                            6,
                        ).firstOrNull { code -> WireCodes.wireValue(code) == wire }
                    } ?: 0,
                    focus = (it[2] as List<*>?)?.let { focus ->
                        Focus(
                            position = focus[0].let { num -> if (num is Int) num.toLong() else num as Long? },
                            mode = (focus[1] as Int?)?.let { wire ->
                                WireCodes.codesOf(
                                    2,
                                ).firstOrNull { code -> WireCodes.wireValue(code) == wire }
                            } ?: 0,
                        )
                    },
                    camera = (it[3] as List<*>?)?.let { camera ->
                        CameraInfoMapper.toCameraConfig(camera)
                    },
                )
            }

            else -> super.f(type, buffer)
        }
    }
}
