package mapping

import cn.hutool.core.util.StrUtil
import java.util.function.Function

/** Maps each split part to itself, trimmed of blank characters when trim is set. */
class StringMapper(val kind: Int, private val trim: Boolean) : Function<String, Any?> {
    override fun apply(part: String): Any? = if (trim) StrUtil.trim(part) else part
}
