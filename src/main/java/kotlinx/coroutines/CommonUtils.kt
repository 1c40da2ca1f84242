/*
 * Gathers the app's shared top-level helpers. It covers null-tolerant text checks and
 * {}-placeholder formatting, collection and number conversion, Java serialization, Android
 * settings intents and SDK checks, manifest parsing, claiming of reusable coroutine continuations,
 * JSON posting over HTTP, crash report files and bounded stack-trace printing. Mutable top-level
 * flags are shared state: logEnabled gates every Logger helper, gdtLogEnabled is set by
 * loadPluginAdapter and read by gdtFlagLog, and the miui pair caches isMiui. Uploads run postJson,
 * then postBytes (compress, optionally encrypt), then httpPost, whose response bytes go to
 * parseResponse. stackTraceString chooses between the platform printer and printStackTraceLimited,
 * which recurses through printCause.
 */
@file:OptIn(InternalCoroutinesApi::class)

package kotlinx.coroutines

import adloader.LoaderCallback
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.WindowManager
import androidx.core.content.ContextCompat
import appinfo.ApplicationEntry
import cn.hutool.core.date.DateTime
import cn.hutool.core.exceptions.UtilException
import cn.hutool.core.io.FastByteArrayOutputStream
import cn.hutool.core.io.IORuntimeException
import cn.hutool.core.text.finder.CharFinder
import cn.hutool.core.text.finder.StrFinder
import cn.hutool.core.text.split.SplitIter
import cn.hutool.core.util.ArrayUtil
import cn.hutool.core.util.CharUtil
import cn.hutool.core.util.ModifierUtil.ModifierType
import cn.hutool.core.util.ReflectUtil
import collection.OrderComparator
import com.bytedance.embedapplog.util.TTEncryptUtils
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper
import com.bytedance.sdk.component.utils.k
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.dream.baselib.utils.JsonUtils as JsonParser
import com.dream.common.api.model.BehaviorResponse
import com.dream.common.api.model.PolicyLinksResponse
import com.velmelin.znswwdj.splash.bean.DateBean
import com.hjq.permissions.permission.base.IPermission
import com.nlf.calendar.Solar
import com.orhanobut.logger.Logger
import common.AppHelper
import components.ActivityEntry
import components.PermissionEntry
import components.ReceiverEntry
import components.ServiceEntry
import selsaRia.DeviceUtils as EnvHelper
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.EnumSet
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.function.Function
import java.util.zip.Deflater
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.REUSABLE_CLAIMED
import kotlinx.coroutines.internal.UndeliveredElementException
import lunar.SolarDate
import manifest.ManifestInfo
import mapping.StringMapper
import network.StatusResult
import numerals.ChineseNumerals
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import output.PrintTarget
import predicates.CharPredicate
import report.UploadConfig
import streams.FilteringObjectInputStream
import utils.CharsetHolder

@JvmField
var componentsInitialized = false

/**
 * Returns a Calendar holding the same instant as the receiver.
 */
fun Date.toCalendar(): Calendar {
    if (this is DateTime) {
        // After the smart cast this resolves to DateTime's own member toCalendar, because a member
        // beats an extension, so it does not recurse into this function.
        return toCalendar()
    }

    // Any other Date gets a calendar in the default time zone, set from the same epoch
    // milliseconds.
    val calendar = Calendar.getInstance(TimeZone.getDefault())
    calendar.timeInMillis = time
    return calendar
}

/**
 * Runs the undelivered-element handler once. Only when the handler throws is the wrapped exception
 * passed to handleCoroutineException for this context; a handler that returns normally has no
 * effect here.
 */
fun <E> Function1<E, Unit>.callUndeliveredElement(element: E, context: CoroutineContext) {
    invokeUndeliveredHandler(element, null)?.let {
        handleCoroutineException(context, it)
    }
}

/**
 * Lets several handler failures be merged into one exception. The caller passes back the value
 * returned by the previous call, and a handler that succeeds returns that value unchanged,
 * possibly null.
 */
internal fun <E> Function1<E, Unit>.invokeUndeliveredHandler(element: E, caughtException: UndeliveredElementException?): UndeliveredElementException? {
    try {
        invoke(element)
    } catch (ex: Throwable) {
        // A new wrapper is created when there is nothing to merge into, or when the earlier
        // wrapper already wraps this same throwable. Otherwise the new failure is attached as
        // suppressed, so a run of failures yields one UndeliveredElementException listing the
        // rest.
        if (caughtException == null || caughtException.cause === ex) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        } else {
            caughtException.addSuppressed(ex)
        }
    }
    return caughtException
}

/**
 * indexOfChar yields -1 for a null receiver or an absent char, so both give false.
 */
fun String?.containsChar(char: Char): Boolean = indexOfChar(this, char) > -1

/**
 * Substring test on possibly null text. A null receiver matches only a null argument.
 */
infix fun String?.containsText(other: CharSequence?): Boolean {
    if (this == null) {
        return other == null
    }

    // If either side is empty, the test falls back to exact equality. So "" contains "" is true,
    // but "abc" contains "" is false, which differs from String.contains.
    if (isEmptyText(this) || isEmptyText(other)) {
        return equalsText(this, other, false)
    }
    // Searches from index 0 with a finder built with the true flag, which Hutool's StrFinder
    // treats as case-insensitive matching.
    return StrFinder(other, true).setText(this).start(0) > -1
}

/**
 * Counts ':' characters. "a:b:c" gives 2, and null or "" gives 0.
 */
fun String?.countColons(): Int {
    if (isEmptyText(this)) {
        return 0
    }

    var count = 0
    for (c in this!!.indices) {
        if (':' == this[c]) {
            count++
        }
    }
    return count
}

/**
 * Picks a concrete collection for a requested collection type. Each check asks whether the
 * requested type is a supertype of a candidate, so the first candidate it can hold wins.
 * Collection or Iterable give ArrayList, Set gives HashSet, SortedSet or NavigableSet give
 * TreeSet, List gives ArrayList and Queue or Deque give LinkedList.
 */
fun createCollection(collectionClass: Class<*>, elementType: Class<*>?): Collection<Any> {
    var collection: Collection<Any>
    // This branch comes first, so it also catches Object and any interface AbstractCollection
    // implements. Moving it later would change what those broad requests receive.
    if (collectionClass.isAssignableFrom(AbstractCollection::class.java)) {
        collection = ArrayList()
    } else if (collectionClass.isAssignableFrom(HashSet::class.java)) {
        collection = HashSet()
    } else if (collectionClass.isAssignableFrom(LinkedHashSet::class.java)) {
        collection = LinkedHashSet()
    } else if (collectionClass.isAssignableFrom(TreeSet::class.java)) {
        collection = TreeSet(OrderComparator(0))
    } else if (collectionClass.isAssignableFrom(EnumSet::class.java)) {
        // EnumSet needs the enum class; a null elementType fails here with
        // IllegalArgumentException before the unchecked cast.
        assertNotNull(elementType)
        @Suppress("UNCHECKED_CAST")
        collection = EnumSet.noneOf(elementType as Class<Nothing>) as Collection<Any>
    } else if (collectionClass.isAssignableFrom(ArrayList::class.java)) {
        collection = ArrayList()
    } else if (collectionClass.isAssignableFrom(LinkedList::class.java)) {
        collection = LinkedList()
    } else {
        // Any other type is built through its no-argument constructor, for example a custom
        // concrete collection class.
        try {
            @Suppress("UNCHECKED_CAST")
            collection = ReflectUtil.newInstance(collectionClass) as Collection<Any>
        } catch (e: Exception) {
            // If the type cannot be created, retry with its superclass and no element type. A
            // class with no superclass rethrows the error as UtilException.
            val superclass = collectionClass.superclass
            // The recursion climbs the superclass chain until one level matches a branch or
            // constructs. Interfaces have a null superclass, so an interface that matched nothing
            // ends in UtilException.
            if (superclass != null && collectionClass != superclass) {
                return createCollection(superclass, null as Class<*>?)
            } else {
                throw UtilException(e)
            }
        }
    }

    return collection
}

/**
 * Every log helper here checks logEnabled first, so setting it false silences all Logger output
 * from these functions. Messages are still built by the callers.
 */
fun logDebug(msg: String) {
    if (logEnabled) {
        Logger.d(msg)
    }
}

fun logDebugWithTag(tag: String, msg: String) {
    if (logEnabled) {
        Logger.t(tag).d(msg)
    }
}

/**
 * I/O errors surface as IORuntimeException, and an unknown class surfaces as UtilException.
 */
fun deserialize(bytes: ByteArray?): Any? {
    // The stream wraps the caller's array directly, and the whole object graph is read from that
    // array in one readObject call.
    val byteArrayInputStream = ByteArrayInputStream(bytes)
    try {
        val objectInputStream: ObjectInputStream = if ((byteArrayInputStream as Any) is FilteringObjectInputStream) {
            byteArrayInputStream as Any as FilteringObjectInputStream
        } else {
            // Reading goes through FilteringObjectInputStream. An absent allowedClasses set is
            // replaced with an empty HashSet before reading.
            val f = FilteringObjectInputStream(byteArrayInputStream)
            if (f.allowedClasses == null) {
                f.allowedClasses = HashSet()
            }
            f
        }
        try {
            // Exactly one object is read. Any bytes after it are ignored.
            return objectInputStream.readObject()
        } catch (e: IOException) {
            throw IORuntimeException(e)
        } catch (e: ClassNotFoundException) {
            throw UtilException(e)
        }

    } catch (e: IOException) {
        throw IORuntimeException(e)
    }
}

/**
 * Converts dp to whole pixels with round-half-up for positive values. At density 2.75, 10dp gives
 * 27.5 + 0.5 = 28.0, which truncates to 28.
 */
fun Context.dpToPx(dp: Float): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

fun logError(msg: String) {
    if (logEnabled) {
        Logger.e(msg)
    }
}

fun logErrorWithTag(tag: String, msg: String) {
    if (logEnabled) {
        Logger.t(tag).e(msg)
    }
}

fun logErrorWithThrowable(msg: String, e: Throwable) {
    if (logEnabled) {
        Logger.e(e, msg)
    }
}

fun logErrorWithTagAndThrowable(tag: String, msg: String, e: Throwable) {
    if (logEnabled) {
        Logger.t(tag).e(e, msg)
    }
}

/**
 * Read by no function here. Mutable like the other flags, with no synchronization.
 */
@JvmField
var gdtFlag = false
/**
 * Defaults to true, so the log helpers print until someone turns it off.
 */
@JvmField
var logEnabled = true
/**
 * Written by loadPluginAdapter from the slot's "load_can_log" extra and read only by gdtFlagLog.
 */
@JvmField
var gdtLogEnabled = false

/**
 * miuiChecked records that the probe in isMiui has run. miuiDetected holds its outcome and is
 * meaningful only once miuiChecked is true.
 */
@JvmField
var miuiChecked = false
@JvmField
var miuiDetected = false

/**
 * Throws the job's cancellation exception when the context's Job is no longer active, which covers
 * both cancelled and completed jobs. A context without a Job never throws.
 */
fun ensureActive(context: CoroutineContext) {
    context[Job]?.let {
        if (!it.isActive) {
            throw it.getCancellationException()
        }
    }
}

/**
 * Null-aware comparison: two nulls are equal, and null never equals non-null.
 */
fun equalsText(first: CharSequence?, second: CharSequence?, ignoreCase: Boolean): Boolean {
    if (first == null) {
        return second == null
    }
    if (second == null) {
        return false
    }
    if (ignoreCase) {
        return first.toString().equals(second.toString(), ignoreCase = true)
    }
    // contentEquals compares characters with any CharSequence, so a StringBuilder holding "ab"
    // equals the String "ab".
    return first.toString().contentEquals(second)
}

/**
 * The message is formatted only when the check fails, so callers pay no formatting cost on the
 * normal path.
 */
fun requireNonNull(value: Any?, template: String, vararg args: Any?) {
    if (value == null) {
        throw IllegalArgumentException(format(template, *args))
    }
}

/**
 * Replaces each "{}" in the template with the next argument. A null template gives the text
 * "null", and no arguments or a blank template return the template unchanged. Surplus arguments
 * are dropped; with too few arguments the later "{}" stay literal.
 */
fun format(template: CharSequence?, vararg args: Any?): String {
    if (template == null) return "null"
    if (ArrayUtil.isEmpty(args) || isBlankText(template)) {
        return template.toString()
    }

    val templateStr = template.toString()
    val placeHolder = "{}"
    val escapeMark = '\\'
    if (isBlankText(templateStr) || isBlankText(placeHolder) || ArrayUtil.isEmpty(args)) {
        return templateStr
    }

    // The builder starts at template length plus 50 to leave room for substituted values without
    // an early resize.
    val templateLength = templateStr.length
    val placeHolderLength = placeHolder.length
    val builder = StringBuilder(templateLength + 50)
    var handledPosition = 0
    var delimIndex: Int

    var argIndex = 0
    // Each pass handles one placeholder and consumes one argument, except the escaped case, which
    // puts the argument back.
    while (argIndex < args.size) {
        delimIndex = templateStr.indexOf(placeHolder, handledPosition)

        // No placeholder is left. If none was ever found, the original template object is
        // returned; otherwise the rest of the template is appended.
        if (delimIndex == -1) {
            if (handledPosition == 0) {
                return templateStr
            } else {
                builder.append(templateStr, handledPosition, templateLength)
                return builder.toString()
            }
        } else {
            // A backslash right before "{}" marks an escape. Only a double backslash undoes the
            // escape.
            if (delimIndex > 0 && templateStr.get(delimIndex - 1) == escapeMark) {
                // With a double backslash, one backslash is kept and the argument is substituted.
                // format("a\\\\{}", 7) yields "a\\7", keeping a single backslash in the output.
                if (delimIndex > 1 && templateStr[delimIndex - 2] == escapeMark) {
                    builder.append(templateStr, handledPosition, delimIndex - 1)
                    builder.append(toStringValue(args[argIndex]))
                    handledPosition = delimIndex + placeHolderLength
                } else {
                    // Escaped placeholder: keep it literally and reuse the current argument
                    builder.append(templateStr, handledPosition, delimIndex - 1)
                    builder.append(placeHolder.get(0))
                    handledPosition = delimIndex + 1
                    argIndex--
                }
            } else {
                // Plain case: copy the text up to the placeholder, then the argument.
                // toStringValue returns null for a null argument, and StringBuilder appends that
                // as "null".
                builder.append(templateStr, handledPosition, delimIndex)
                builder.append(toStringValue(args[argIndex]))
                handledPosition = delimIndex + placeHolderLength
            }
        }
        // Trace for format("a\\{}b{}", "X"): the first "{}" is escaped, so "a{" is emitted, the
        // position moves onto "}" and the argument is kept. The second "{}" then takes "X", giving
        // "a{}bX".
        argIndex++
    }
    // Copies whatever follows the last handled placeholder once the arguments run out.
    builder.append(templateStr, handledPosition, templateLength)
    return builder.toString()
}

/**
 * The settings intents use plain action strings. None sets a component, so resolution is left to
 * the system.
 */
fun getSettingsIntent(): Intent {
    return Intent("android.settings.SETTINGS")
}

/**
 * Picks list elements by position, keeping the order and repeats of indexes.
 */
fun getByIndexes(indexes: IntArray, list: List<*>): ArrayList<Any?> {
    val size = list.size
    val result = ArrayList<Any?>()
    for (index in indexes) {
        var i = index
        // A negative index counts from the end: with size 5, -1 becomes 4. An index that is still
        // out of range after this, such as -6 or 5, makes list[i] throw IndexOutOfBoundsException.
        if (i < 0) {
            i += size
        }
        result.add(list[i])
    }
    return result
}

/**
 * Opens this app's details page. The data URI comes from AppHelper.getPackageUri, so the page
 * targets the current package.
 */
fun getApplicationDetailsIntent(context: Context, vararg permissions: IPermission): Intent {
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    intent.data = AppHelper.getPackageUri(context)
    // Permission extras are considered only when permissions were passed; getSettingsIntents
    // passes none, so it always gets the bare intent.
    if (permissions.isNotEmpty()) {
        val keys = EnvHelper.oppoVersionProps
        // Only the first two keys of EnvHelper.oppoVersionProps are checked, so the array must
        // hold at least two entries. The first key whose system property is non-empty adds the
        // extras and returns.
        for (keyIndex in 0 until 2) {
            if (TextUtils.isEmpty(AppHelper.getSystemProperty(keys[keyIndex]))) {
                continue
            }
            // The property is present: pass the requested permissions to the settings page
            val bundle = Bundle()
            val list = ArrayList<String>()
            for (permission in permissions) {
                list.add(permission.permissionName)
            }
            bundle.putStringArrayList("permissionList", list)
            intent.putExtras(bundle)
            intent.putExtra("isGetPermission", true)
            return intent
        }
    }
    return intent
}

fun getApplicationSettingsIntent(): Intent {
    return Intent("android.settings.APPLICATION_SETTINGS")
}

/**
 * Reads the JSON stored under "BEHAVIOR" and parses it into a BehaviorResponse.
 */
fun getBehavior(): BehaviorResponse? {
    val json = AppHelper.getString("BEHAVIOR", "")
    var result: Any? = null
    // An empty stored string gives null. A parse failure is logged through logErrorWithThrowable
    // and also gives null, so callers cannot tell the two cases apart.
    if (json.length > 0) {
        try {
            result = JsonParser.fromJson(json, BehaviorResponse::class.java)
        } catch (e: Exception) {
            logErrorWithThrowable("\u89e3\u6790\u5bf9\u8c61\u5931\u8d25: BEHAVIOR", e)
        }
    }
    return result as BehaviorResponse?
}

fun getManageApplicationsIntent(): Intent {
    return Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS")
}

/**
 * Hex of the identity hash, unaffected by an overridden hashCode. Java's identityHashCode returns
 * 0 for null, so null gives "0".
 */
fun identityHashHex(obj: Any?): String {
    return Integer.toHexString(System.identityHashCode(obj))
}

/**
 * Fallback list ordered from the most specific page to the most general, so a caller can try each
 * in turn until one resolves. getApplicationDetailsIntent gets no permissions here, so no extras
 * are added.
 */
fun getSettingsIntents(context: Context): ArrayList<Intent> {
    val list = ArrayList<Intent>(4)
    list.add(getApplicationDetailsIntent(context))
    list.add(getManageApplicationsIntent())
    list.add(getApplicationSettingsIntent())
    list.add(getSettingsIntent())
    return list
}

/**
 * Short "SimpleName: message" form built with format. An IllegalStateException("boom") gives
 * "IllegalStateException: boom", and a null message prints as "null".
 */
fun getSimpleMessage(e: Throwable?): String {
    if (e == null) {
        return "null"
    }
    return format("{}: {}", e.javaClass.simpleName, e.message)
}

/**
 * Returns a cancellable continuation for a suspension. For a DispatchedContinuation it tries to
 * take over the instance held in that continuation's reusable slot, so repeated suspensions can
 * share one object. Anything else gets a fresh CancellableContinuationImpl in mode 1.
 */
internal fun <T> obtainCancellableContinuation(continuation: Continuation<T>): CancellableContinuationImpl<T> {
    // Only DispatchedContinuation has the reusable slot that the field updater below reads.
    if (continuation !is DispatchedContinuation<*>) {
        return CancellableContinuationImpl(continuation, 1)
    }
    val dispatched = continuation
    var claimed: CancellableContinuationImpl<T>? = null
    // Take over the continuation held by the dispatched continuation, marking the slot as claimed
    claim@ while (true) {
        // The loop reads the slot through the reflective updater and reacts to what it finds. It
        // repeats until the slot is claimed or a continuation is taken out.
        val updater = reusableContinuationUpdater
        val state = updater.get(dispatched)
        // An empty slot is marked REUSABLE_CLAIMED. claimed stays null, and a new continuation is
        // created after the loop.
        if (state == null) {
            updater.set(dispatched, REUSABLE_CLAIMED)
            break
        }
        // A stored continuation is swapped for the claimed marker with compare-and-set. If another
        // thread changed the slot first, the outer loop re-reads and decides again.
        if (state is CancellableContinuationImpl<*>) {
            val marker = REUSABLE_CLAIMED
            do {
                if (updater.compareAndSet(dispatched, state, marker)) {
                    @Suppress("UNCHECKED_CAST")
                    claimed = state as CancellableContinuationImpl<T>
                    break@claim
                }
            } while (updater.get(dispatched) === state)
            continue
        }
        // REUSABLE_CLAIMED or a Throwable passes this check without changing the slot, so the loop
        // keeps re-reading until another thread stores null or a continuation. Any other value is
        // a broken state and throws.
        if (state !== REUSABLE_CLAIMED && state !is Throwable) {
            throw IllegalStateException(("Inconsistent state $state").toString())
        }
    }
    // Reuse happens only if a previous continuation was taken and its state can be reset.
    if (claimed != null) {
        var reused: CancellableContinuationImpl<T>? = null
        // A continuation completed with an idempotent resume is not reused: resetStateReusable
        // detaches it, and a new continuation is created at the end instead.
        if (claimed.resetStateReusable()) {
            reused = claimed
        }
        if (reused != null) {
            return reused
        }
    }
    // No reusable instance was taken or reset, so a new continuation in mode 2 is created.
    return CancellableContinuationImpl(continuation, 2)
}

// The field updater of DispatchedContinuation's private reusable-continuation slot.
@Suppress("UNCHECKED_CAST")
private val reusableContinuationUpdater by lazy {
    // Resolved on first access through lazy. If the declared field or its static value cannot be
    // read, the reflection exception is thrown at that first access and not cached, so the next
    // access tries again.
    DispatchedContinuation::class.java.getDeclaredField("_reusableCancellableContinuation\$volatile\$FU")
        .apply { isAccessible = true }
        .get(null) as AtomicReferenceFieldUpdater<Any, Any?>
}

/**
 * Same read-and-parse pattern as getBehavior, for the JSON stored under "PRIVACY_POLICY". Empty
 * storage or a parse failure gives null.
 */
fun getPolicyLinks(): PolicyLinksResponse? {
    val json = AppHelper.getString("PRIVACY_POLICY", "")
    var result: Any? = null
    if (json.length > 0) {
        try {
            result = JsonParser.fromJson(json, PolicyLinksResponse::class.java)
        } catch (e: Exception) {
            logErrorWithThrowable("\u89e3\u6790\u5bf9\u8c61\u5931\u8d25: PRIVACY_POLICY", e)
        }
    }
    return result as PolicyLinksResponse?
}

/**
 * Builds one DateBean per day of a month: weekday label, the day number as text, and the spelled
 * lunar day. month is 1-based.
 */
fun getMonthDays(year: Int, month: Int): ArrayList<DateBean> {
    val calendar = Calendar.getInstance()
    // Calendar months are zero-based, so month 1 becomes index 0. The calendar is lenient by
    // default, so a month outside 1..12 rolls into a neighbouring year.
    val monthIndex = month - 1
    calendar.set(year, monthIndex, 1)
    // getActualMaximum gives the real length of that month, so a leap-year February yields 29
    // entries.
    val dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    val days = ArrayList<DateBean>()
    var day = 1
    while (day <= dayCount) {
        calendar.set(year, monthIndex, day)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs 1..7 starting from Sunday, so subtracting 1 indexes the seven labels in
        // Sunday-first order.
        val weekName = arrayOf("\u65e5", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d")[dayOfWeek - 1]
        val solarDate = SolarDate.of(year, month, day)
        val dayText = day.toString()
        // The lunar date is computed only when the SolarDate does not already carry one, and the
        // result is stored back on it.
        if (solarDate.lunar == null) {
            solarDate.lunar = Solar(solarDate.year, solarDate.month, solarDate.day).lunar
        }
        // Spell the lunar day of the month with the numeral tables
        val digits = solarDate.lunar.day.toString().toCharArray()
        val units = ChineseNumerals.DIGITS
        val prefixes = ChineseNumerals.PREFIXES
        var lunarText = ""
        // Days 1-9 use prefixes[0] plus the unit digit. Days 10, 20 and 30 use prefixes[0], units[2]
        // or prefixes[3] followed by prefixes[1]. Days 11-19, 21-29 and 31 onward use prefixes[1], [2] or [3]
        // plus the unit digit. Day 15 gives prefixes[1] + units[5], and any tens digit other than
        // 1 or 2 takes prefixes[3].
        if (digits.size == 1) {
            // Single-digit lunar day: the loop looks for the matching digit from 1 to 9. A digit
            // outside that range would leave lunarText empty.
            for (n in 1 until 10) {
                if (digits[0] == n.toString()[0]) {
                    lunarText = prefixes[0] + units[n]
                }
            }
        } else {
            val first = digits[0]
            if (first == '1') {
                if (digits[1] == '0') {
                    lunarText = prefixes[0] + prefixes[1]
                } else {
                    for (n in 1 until 10) {
                        if (digits[1] == n.toString()[0]) {
                            lunarText = prefixes[1] + units[n]
                        }
                    }
                }
            } else if (first == '2') {
                if (digits[1] == '0') {
                    lunarText = units[2] + prefixes[1]
                } else {
                    for (n in 1 until 10) {
                        if (digits[1] == n.toString()[0]) {
                            lunarText = prefixes[2] + units[n]
                        }
                    }
                }
            } else if (digits[1] == '0') {
                lunarText = prefixes[3] + prefixes[1]
            } else {
                for (n in 1 until 10) {
                    if (digits[1] == n.toString()[0]) {
                        lunarText = prefixes[3] + units[n]
                    }
                }
            }
        }
        days.add(DateBean(weekName, dayText, lunarText))
        day++
    }
    return days
}

/**
 * Returns the width in pixels of the default display's current metrics, so the value follows the
 * present orientation.
 */
fun getScreenWidth(context: Context): Int {
    val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    manager.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
}

/**
 * Builds an action for the vendor permission editor, with this package named in the
 * "extra_pkgname" extra. The intent is built without checking that anything resolves it.
 */
fun getMiuiPermissionEditorIntent(context: Context): Intent {
    return Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", context.packageName)
}

/**
 * Any non-null String goes straight to String.indexOf; a null argument yields -1.
 */
fun indexOfChar(str: String?, char: Char): Int {
    return if (str is String) {
        str.indexOf(char, 0)
    } else if (isEmptyText(str)) {
        -1
    } else {
        CharFinder(char).setText(str).setEndIndex(-1).start(0)
    }
}

/**
 * Each isAtLeast helper compares the running SDK level with one platform constant, so its answer
 * never changes within a process.
 */
fun isAtLeastS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * null and empty text count as blank, as does text made only of characters CharUtil treats as
 * blank.
 */
fun isBlankText(value: CharSequence?): Boolean {
    if (null == value) {
        return true
    }

    val length = value.length
    for (i in 0..<length) {
        if (!CharUtil.isBlankChar(value[i])) {
            return false
        }
    }
    return true
}

fun isAtLeastU(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

/**
 * Only null and zero length count as empty; "  " is not empty, unlike isBlankText.
 */
fun isEmptyText(str: CharSequence?): Boolean {
    return (str == null || str.isEmpty())
}

fun CharSequence?.isNotBlankText(): Boolean {
    return !isBlankText(this)
}

/**
 * Probes for the class miui.os.Build once and caches the answer in the two flags. Both outcomes
 * set miuiChecked, so later calls return the cached miuiDetected without reflection.
 */
fun isMiui(): Boolean {
    if (!miuiChecked) {
        try {
            Class.forName("miui.os.Build")
            miuiDetected = true
            miuiChecked = true
            return true
        } catch (e: Exception) {
            miuiChecked = true
        }
    }
    return miuiDetected
}

/**
 * Warning-level counterpart of the debug helpers, gated by the same logEnabled flag.
 */
fun logWarn(msg: String) {
    if (logEnabled) {
        Logger.w(msg)
    }
}

fun logWarnWithTag(tag: String, msg: String) {
    if (logEnabled) {
        Logger.t(tag).w(msg)
    }
}

/**
 * Logs every field of the eCPM record as one multi-line debug message. The text after each colon
 * comes straight from the getters, and the trailing "//..." after the ecpm line is part of the
 * logged string, not a Kotlin comment.
 */
fun logEcpmInfo(
    tag: String,
    info: MediationAdEcpmInfo,
) {
    logDebugWithTag(
        tag, "logEcpmInfo:  ${
            """
            SDK名称(getSdkName): ${info.sdkName}
            自定义XADN名称(getCustomSdkName): ${info.customSdkName}
            代码位ID(getSlotId): ${info.slotId}
            多阶底价标签(getLevelTag): ${info.levelTag}
            价格(getEcpm): ${info.ecpm}//单位分
            bidding类型(getReqBiddingType): ${info.reqBiddingType}
            错误信息(getErrorMsg): ${info.errorMsg}
            请求标识(getRequestId): ${info.requestId}
            代码位类型(getRitType): ${info.ritType}
            流量分组ID(getSegmentId): ${info.segmentId}
            渠道(getChannel): ${info.channel}
            子渠道(getSubChannel): ${info.subChannel}
            AB测试ID(getAbTestId): ${info.abTestId}
            场景ID(getScenarioId): ${info.scenarioId}
            自定义参数(getCustomData): ${info.customData}
        """.trimIndent()
        }"
    )
}

/**
 * True only when the runtime check reports PERMISSION_GRANTED; a denied or unknown permission
 * gives false.
 */
fun Context.hasSelfPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Throws IllegalArgumentException when value is null, empty or blank, with the message built by
 * format from template and args.
 */
fun checkArgument(value: CharSequence?, template: String, vararg args: Any?) {
    if (isBlankText(value)) {
        throw IllegalArgumentException(format(template, *args))
    }
}

/**
 * Reports a null with IllegalArgumentException, not NullPointerException, so callers catching the
 * former see it.
 */
fun assertNotNull(value: Any?) {
    requireNonNull(value, "[Assertion failed] - this argument is required; it must not be null")
}

@Throws(IOException::class, XmlPullParserException::class)
fun parseManifest(context: Context, cookie: Int): ManifestInfo {
    val result = ManifestInfo()
    // The parser is opened from the AssetManager by cookie, which identifies an added asset path;
    // use closes it even when parsing throws.
    val parser = context.assets.openXmlResourceParser(cookie, "AndroidManifest.xml")
    parser.use {
        // The do-while tests the current event before advancing, so the first event is seen too.
        // The loop ends at END_DOCUMENT, and each START_TAG is checked against every tag name
        // below.
        do {
            if (parser.eventType == XmlPullParser.START_TAG) {
                val tag = parser.name
                if (AppHelper.textEquals("manifest", tag)) {
                    result.packageName = parser.getAttributeValue(null, "package") ?: ""
                }

                if (AppHelper.textEquals("uses-sdk", tag)) {
                    // An absent minSdkVersion gives 0.
                    result.minSdkVersion = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", 0)
                }

                // All three permission tags add entries to the same list. An absent maxSdkVersion
                // becomes Int.MAX_VALUE, meaning no upper bound, and absent flags become 0.
                if (AppHelper.textEquals("uses-permission", tag) || AppHelper.textEquals("uses-permission-sdk-23", tag) || AppHelper.textEquals("uses-permission-sdk-m", tag)) {
                    result.permissions.add(PermissionEntry().apply {
                        name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
                        maxSdkVersion = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxSdkVersion", Int.MAX_VALUE)
                        usesPermissionFlags = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "usesPermissionFlags", 0)
                    })
                }

                if (AppHelper.textEquals("queries", tag)) {
                    result.queries.add(parser.getAttributeValue(null, "package") ?: "")
                }

                if (AppHelper.textEquals("application", tag)) {
                    result.application = ApplicationEntry(1).apply {
                        name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name") ?: ""
                        requestLegacyExternalStorage = parser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "requestLegacyExternalStorage", false)
                    }
                }
                // activity-alias entries go into the same list as activities, with
                // supportsPictureInPicture false unless set.
                if (AppHelper.textEquals("activity", tag) || AppHelper.textEquals("activity-alias", tag))
                    result.activities.add(
                        ActivityEntry().apply {
                            name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name") ?: ""
                            supportsPictureInPicture =
                                parser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "supportsPictureInPicture", false)
                        })

                if (AppHelper.textEquals("service", tag)) {
                    result.services.add(
                        ServiceEntry()
                            .apply {
                                name = ""
                                name = (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name") ?: "")
                                permission = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "permission")
                            })
                }

                if (AppHelper.textEquals("receiver", tag)) {
                    result.receivers.add(
                        ReceiverEntry()
                            .apply {
                                name = ""
                                name = (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name") ?: "")
                                permission = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "permission")
                            })
                }
            }
        } while (parser.next() != XmlPullParser.END_DOCUMENT)
    }
    return result
}

/**
 * Parses hex when the text starts with "0x" or "0X": "0x1F" gives the Long 31. A hex value over
 * Long.MAX_VALUE throws NumberFormatException from parseLong.
 */
fun parseNumber(number: String): Number {
    return if (isHexPrefixed(number)) {
        // substring(2) drops the prefix. A sign before it, as in "-0x1", is not taken as hex and
        // goes to the locale parser.
        java.lang.Long.parseLong(number.substring(2), 16)
    } else {
        try {
            // The default-locale NumberFormat parses decimal text. When it is a DecimalFormat,
            // BigDecimal mode keeps exact digits, so "0.1" stays 0.1 instead of the nearest
            // double.
            val format = NumberFormat.getInstance()
            if (format is DecimalFormat) {
                format.isParseBigDecimal = true
            }
            format.parse(number)
        } catch (e: ParseException) {
            val error = NumberFormatException(e.message)
            error.initCause(e)
            throw error
        }
    }
}

/**
 * Grows a compact one-or-many holder: null plus a gives a; a plus b gives a new ArrayList [a, b];
 * an existing ArrayList has the element appended in place and is returned. A first element that is
 * itself an ArrayList is treated as the holder.
 */
fun addToInlineList(inlineList: Any?, element: Any?): Any? {
    return when {
        inlineList == null -> element
        inlineList is ArrayList<*> -> {
            @Suppress("UNCHECKED_CAST")
            (inlineList as ArrayList<Any?>).also { it.add(element) }
        }

        else -> ArrayList<Any?>(4).apply {
            add(inlineList)
            add(element)
        }
    }
}

/**
 * "report.txt" with ".txt" gives "report"; text without the suffix comes back unchanged. Null or
 * empty value or suffix returns the value as it is.
 */
fun removeSuffix(value: String?, suffix: String?): String? {
    if (isEmptyText(value) || isEmptyText(suffix)) {
        return value.toStringOrNull()
    }

    val str = value.toString()
    val suffixStr = (suffix ?: "").toString()
    // substringSafe cuts off exactly the suffix length from the end.
    return if (str.endsWith(suffixStr)) {
        substringSafe(str, 0, str.length - suffixStr.length)
    } else {
        str
    }
}

fun Any?.serialize(): ByteArray? {
    // Anything not Serializable, null included, gives null instead of throwing. I/O errors surface
    // as IORuntimeException.
    if (this !is Serializable) return null

    val output = FastByteArrayOutputStream()
    try {
        val objectOutputStream = if ((output as Any) is ObjectOutputStream) output as Any as ObjectOutputStream else ObjectOutputStream(output)

        val obj: Serializable? = this
        if (obj != null) objectOutputStream.writeObject(obj)

        objectOutputStream.flush()
    } catch (e: IOException) {
        throw IORuntimeException(e)
    }

    // The bytes include the Java serialization header, so they can be read back with deserialize.
    return output.toByteArray()
}

/**
 * Lowercases the character at index and returns the text from index onward. lowerFirst(0, "Name")
 * gives "name", but lowerFirst(2, "ABCD") gives "cD" because the leading characters are dropped.
 * Text no longer than index is returned whole.
 */
fun lowerFirst(index: Int, str: CharSequence?): String? {
    if (str == null) {
        return null
    }
    if (str.length > index) {
        val firstChar = str.get(index)
        val lowerChar = Character.toLowerCase(firstChar)
        if (str.length > index + 1) {
            return lowerChar + str.toString().substring(index + 1)
        } else {
            return lowerChar.toString()
        }
    } else {
        return str.toString()
    }
}

/**
 * Sizes the set so adding all values stays under the 0.75 load factor without a resize: 30 values
 * ask for max(41, 16) = 41, and fewer than 12 values use the minimum of 16.
 */
fun <T> newHashSetOf(vararg values: T): HashSet<T?> = values.let {
    if (it == null) return HashSet()

    HashSet<T?>(maxOf(((it.size / 0.75f).toInt() + 1), 16)).apply {
        Collections.addAll(this, *values)
    }
}

/**
 * Case-insensitive check of the first two characters, so "0X1f" matches; null and text shorter
 * than two characters give false.
 */
fun isHexPrefixed(chars: CharSequence?): Boolean {
    return chars != null && chars.toString().regionMatches(0, "0x", 0, "0x".length, true)
}

fun CharSequence?.toStringOrNull(): String? {
    return this?.toString()
}

/**
 * Splits on a single separator character through SplitIter, honouring limit and ignoreEmpty. The
 * StringMapper built with trim maps each part. Null text gives an empty list, not a list holding
 * one null.
 */
fun splitToList(text: String?, separator: Char, limit: Int, trim: Boolean, ignoreEmpty: Boolean): List<Any?> {
    val mapper = StringMapper(0, trim)
    return if (text == null) {
        ArrayList(0)
    } else SplitIter(text, CharFinder(separator, false), limit, ignoreEmpty)
        .toList(mapper)
}

/**
 * Substring with forgiving bounds. Negative indexes count from the end, indexes past the end are
 * clamped, and reversed bounds are swapped. Null or empty input comes back as it is.
 */
fun substringSafe(str: CharSequence?, start: Int, end: Int): String? {
    if (isEmptyText(str)) {
        return str.toStringOrNull()
    }

    val len = str!!.length
    var startIndex = start
    // A start below -length is clamped to 0.
    if (startIndex < 0) {
        startIndex += len
        if (startIndex < 0) {
            startIndex = 0
        }
    } else if (startIndex > len) {
        startIndex = len
    }

    var endIndex = end
    // An end below -length becomes length, not 0: ("hello", 0, -9) gives the whole "hello". With
    // ("hello", 1, -1) the end becomes 4, giving "ell".
    if (endIndex < 0) {
        endIndex += len
        if (endIndex < 0) {
            endIndex = len
        }
    } else if (endIndex > len) {
        endIndex = len
    }

    // The swap means ("hello", -3, 0) becomes start 2, end 0, and then the range 0..2, giving
    // "he".
    if (endIndex < startIndex) {
        val temp = endIndex
        endIndex = startIndex
        startIndex = temp
    }

    if (startIndex == endIndex) {
        return ""
    }

    return str.toString().substring(startIndex, endIndex)
}

/**
 * Returns the text before the last dot: "a.b.C" gives "a.b". A name with no dot is returned whole,
 * and a name whose only dot is first gives "".
 */
fun getPackagePart(className: CharSequence?): String? {
    if (isEmptyText(className)) {
        return className.toStringOrNull()
    }

    val fqClassName = className!!.toString()
    val str = ".".toString()

    if (str.isEmpty()) {
        return ""
    }

    // lastIndexOf finds the final dot, so nested names keep all outer segments.
    val i = fqClassName.lastIndexOf(str)
    if (-1 == i) {
        return fqClassName
    } else if (i == 0) {
        return ""
    }
    return fqClassName.substring(0, i)
}

/**
 * Returns the text after the last separator: "a/b/c" with "/" gives "c". A missing separator, a
 * separator at the very end, or a null separator gives "". Null input gives null and empty input
 * gives "".
 */
fun substringAfterLast(str: CharSequence?, separator: String?): String? {
    if (isEmptyText(str)) {
        return if (str == null) {
            null
        } else ""
    }

    if (separator == null) {
        return ""
    }

    val string = str!!.toString()
    val sep = separator.toString()
    val pos = string.lastIndexOf(sep)
    // The end check compares against length - 1, the last index where a one-character separator
    // can sit. An empty separator is found at index length and also yields "".
    if (-1 == pos || str.length - 1 == pos) {
        return ""
    }

    return string.substring(pos + separator.length)
}

/**
 * Reads a system property as a Long within minValue..maxValue. An unset or unreadable property
 * returns defaultValue unchecked against the range; a set property must parse and fall inside the
 * range, or IllegalStateException is thrown.
 */
fun getLongProperty(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
    var value = defaultValue

    // A SecurityException from the property lookup is treated the same as an unset property.
    val propStr = try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null // Ignore.
    }

    if (propStr != null) {
        value = propStr.toLongOrNull()
            ?: throw IllegalStateException(
                "System property '$propertyName' has unrecognized value '$propStr'"
                    .toString()
            )

        // Both bounds are inclusive: with range 1..10, the text "10" passes and "11" throws.
        if (minValue > value || value > maxValue) {
            val message =
                "System property '$propertyName' should be in range $minValue..$maxValue, but is '$value'"
            throw IllegalStateException(message.toString())
        }
    }

    return value
}

/**
 * Converts any Number to BigDecimal, with null giving ZERO.
 */
fun Number?.toBigDecimal(): BigDecimal {
    if (this == null) {
        return BigDecimal.ZERO
    }
    // Long, Int and BigInteger convert exactly. Other types such as Double go through their text,
    // so 0.1 becomes BigDecimal("0.1") and not the long binary expansion of the double.
    return when (this) {
        is BigDecimal -> this
        is Long -> BigDecimal(this.toLong())
        is Int -> BigDecimal(this.toInt())
        is BigInteger -> BigDecimal(this)
        else -> this.toString().toBigDecimalSafe()
    }
}

/**
 * Int version of getLongProperty. Bit 4 of defaultsMask replaces the lower bound with 1 and bit 8
 * replaces the upper bound with Int.MAX_VALUE; mask 12 gives 1..Int.MAX_VALUE. The bounds start as
 * Ints, so the final toInt never truncates.
 */
fun getIntProperty(propertyName: String, defaultValue: Int, minValue: Int, maxValue: Int, defaultsMask: Int): Int {
    return getLongProperty(
        propertyName, defaultValue.toLong(),
        if ((defaultsMask and 4) != 0) 1L else minValue.toLong(),
        if ((defaultsMask and 8) != 0) Int.MAX_VALUE.toLong() else maxValue.toLong()
    ).toInt()
}

/**
 * Parses text to BigDecimal. Blank or null text gives ZERO.
 */
fun String?.toBigDecimalSafe(): BigDecimal {
    if (isBlankText(this)) {
        return BigDecimal.ZERO
    }

    return try {
        // A BigDecimal from the locale parser is used as it is. A hex Long goes through its
        // decimal text, so "0x10" gives 16.
        when (val dataValue = parseNumber(this.toString())) {
            is BigDecimal -> {
                dataValue
            }

            else -> {
                BigDecimal(dataValue.toString())
            }
        }
    } catch (e: Exception) {
        // When parseNumber fails, the plain BigDecimal constructor is tried. Text both reject,
        // such as "abc", throws NumberFormatException from here, since this line is outside the
        // try.
        BigDecimal(this.toString())
    }
}

/**
 * Copies the arguments into a mutable ArrayList sized exactly to them; no arguments give an empty
 * list.
 */
fun listOfArray(vararg values: Any?): ArrayList<Any?> {
    return if (ArrayUtil.isEmpty(values)) {
        ArrayList()
    } else {
        ArrayList<Any?>(values.size).apply {
            Collections.addAll(this, *values)
        }
    }
}

/**
 * Produces a debug name for a continuation.
 */
fun continuationToString(completion: Continuation<*>): String {
    if (completion is DispatchedContinuation<*>) {
        return completion.toString()
    }

    // Building "$completion@hex" calls the continuation's own toString, which may throw. A failure
    // falls back to the class name with the identity hash.
    val result: Result<String> = try {
        Result.success("$completion@" + identityHashHex(completion))
    } catch (exception: Throwable) {
        Result.failure(exception)
    }
    return if (result.exceptionOrNull() != null) {
        completion.javaClass.name + '@' + identityHashHex(completion)
    } else {
        result.getOrThrow()
    }
}

/**
 * Maps a response body to a status. Null or empty data gives StatusResult(203). A JSON object with
 * at least one key gives StatusResult(0, 0) with value 0. An empty object, a non-object such as an
 * array, or invalid JSON gives 204 with the raw text.
 */
fun parseResponse(data: ByteArray?): StatusResult {
    if (data == null || data.isEmpty()) {
        return StatusResult(203)
    }

    val json = String(data, Charset.forName("utf-8"))
    try {
        // The JSONObject constructor throws JSONException for anything that is not an object, and
        // that exception is routed to the 204 result below.
        if (JSONObject(json).length() > 0) {
            return StatusResult(0, 0).apply {
                value = 0
            }
        } else {
            return StatusResult(204, json)
        }
    } catch (e: JSONException) {
        return StatusResult(204, json)
    }
}

/**
 * Treats text as a file path, reads the file and maps url, body and encrypt into an UploadConfig.
 * encrypt defaults to false when absent. Any throwable, such as a missing file or invalid JSON,
 * gives null.
 */
fun parseUrlConfig(text: String?): UploadConfig? {
    return try {
        // readFileText joins lines without separators, which keeps JSON valid but merges string
        // values that span lines.
        val jsonObject = JSONObject(readFileText(text))
        UploadConfig().apply {
            url = jsonObject.optString("url")
            body = jsonObject.optJSONObject("body")
            jsonObject.optString("dump_file")
            encrypt = jsonObject.optBoolean("encrypt", false)
        }
    } catch (e: Throwable) {
        null
    }
}

/**
 * Uppercases only a lowercase first character: "hello" gives "Hello", while "Hello" and "1abc"
 * come back unchanged. A one-character "h" gives "H" because the remaining substring is "".
 */
fun String?.capitalize(): String? {
    val value: String? = this
    if (value == null) {
        return null
    }
    if (value.length > 0) {
        val c0 = value[0]
        if (Character.isLowerCase(c0)) {
            return (Character.toUpperCase(c0).toString() + if (isEmptyText(value)) null else substringSafe(value, 1, value.length))
        }
    }

    return this.toString()
}

/**
 * Drops leading and trailing characters accepted by CharPredicate(3) and keeps the inner ones.
 * Input where every character matches gives "".
 */
fun CharSequence?.trimWhitespace(): String? {
    if (this == null) return null
    val value = this
    val predicate = CharPredicate(3)
    val length = value.length
    var start = 0
    var end = length
    while (start < end && predicate.test(value.get(start))) {
        start++
    }
    while (start < end && predicate.test(value.get(end - 1))) {
        end--
    }

    // When nothing was trimmed, the text is returned without taking a substring.
    return if (start <= 0 && end >= length) value.toString() else value.toString().substring(start, end)
}

/**
 * Reads a whole text file using the platform default charset. A null or empty path gives null, and
 * a missing file throws FileNotFoundException.
 */
@Throws(IOException::class)
fun readFileText(filePath: String?): String? {
    var result: String? = null
    var reader: BufferedReader? = null
    if (!TextUtils.isEmpty(filePath)) {
        val file = File(filePath)
        val sb = StringBuilder()
        try {
            reader = BufferedReader(FileReader(file))
            while (true) {
                // readLine strips line terminators and nothing re-adds them, so a file holding
                // "a\nb\n" yields "ab".
                val line = reader.readLine() ?: break
                sb.append(line)
            }
        } finally {
            closeQuietly(reader)
        }
        result = sb.toString()
    }
    return result
}

/**
 * Sends body as a POST and maps the outcome to a StatusResult. A non-200 code gives 206 with the
 * code in the message. A 200 response is read, gunzipped if the server says gzip, and passed to
 * parseResponse. Any throwable becomes StatusResult(error).
 */
fun httpPost(
    urlStr: String, body: ByteArray,
    contentType: String?, contentEncoding: String?,
    useCustomHeader: Boolean
): StatusResult {
    var inputStream: InputStream? = null
    var connection: HttpURLConnection? = null
    var connectionError: Throwable? = null
    try {

        val headerList = LinkedList<Pair<String, String>?>()

        val url = URL(urlStr)
        connection = url.openConnection() as HttpURLConnection

        if (useCustomHeader && headerList.isNotEmpty()) {
            for (oneHeader in headerList) {
                if (oneHeader == null) {
                    continue
                }

                connection.setRequestProperty(oneHeader.first, oneHeader.second)
            }
        }

        connection.doOutput = true
        // Content-Type and Content-Encoding are sent only when provided; postBytes passes encoding
        // null when it did not compress.
        if (null != contentType) connection.setRequestProperty("Content-Type", contentType)

        if (null != contentEncoding) {
            connection.setRequestProperty("Content-Encoding", contentEncoding)
        }

        // Asking for gzip means the body may come back compressed, which the contentEncoding check
        // below handles.
        connection.setRequestProperty("Accept-Encoding", "gzip")

        connection.requestMethod = "POST"
        // An empty body opens no output stream, so no bytes are written; the request is still sent
        // when the response code is read.
        if (body.isNotEmpty()) {
            var out: DataOutputStream? = null
            try {
                out = DataOutputStream(connection.outputStream)
                out.write(body)
                out.flush()
            } finally {
                closeQuietly(out)
            }
        }

        // Reading responseCode sends the request. Any status other than 200, including other 2xx
        // codes, counts as a failure.
        val respCode = connection.responseCode
        if (respCode != HttpURLConnection.HTTP_OK) return StatusResult(
            206,
            "http response code $respCode"
        )

        val responseStream = connection.inputStream
        inputStream = responseStream
        val contentEncoding1 = connection.contentEncoding
        // The header check ignores case; without it a compressed body would reach parseResponse as
        // raw gzip bytes.
        val respData = if ("gzip".equals(
                contentEncoding1,
                ignoreCase = true
            )
        ) {
            var gzipStream: GZIPInputStream? = null
            try {
                gzipStream = GZIPInputStream(responseStream)
                readAllBytes(gzipStream)
            } finally {
                closeQuietly(gzipStream)
            }
        } else {
            readAllBytes(responseStream)
        }

        return parseResponse(respData)

    } catch (e: Throwable) {
        // Exceptions from URL parsing, connecting, writing or reading all end here, and after the
        // cleanup in finally they are returned as StatusResult(error).
        connectionError = e
    } finally {
        // The finally block runs on both the return paths and the error path, disconnecting and
        // closing the response stream every time.
        connection?.let {
            try {
                it.disconnect()
            } catch (ex: Exception) {
                // ignore
            }
        }
        closeQuietly(inputStream)
    }
    return StatusResult(connectionError)
}

/**
 * Posts a JSON string with the gzip compression type. Empty json or url gives StatusResult(201),
 * and any throwable becomes StatusResult(e), so this never throws.
 */
fun postJson(url: String?, json: String?, encrypt: Boolean): StatusResult {
    return try {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(url)) {
            StatusResult(201)
        } else {
            // toByteArray uses UTF-8, matching the charset named in the Content-Type that
            // postBytes sets.
            postBytes(url, json!!.toByteArray(), com.bytedance.zw.wc.dw.oOooou11aoOooou44eu11a.GZIP, encrypt)
        }
    } catch (e: Throwable) {
        StatusResult(e)
    }
}

/**
 * Compresses and optionally encrypts bytes, then hands them to httpPost. A null url gives 201 and
 * null bytes are sent as an empty body.
 */
@Throws(IOException::class)
fun postBytes(
    url: String?,
    bytes: ByteArray?,
    compressType: com.bytedance.zw.wc.dw.oOooou11aoOooou44eu11a,
    encrypt: Boolean
): StatusResult {
    if (url == null)
        return StatusResult(201)

    val source = bytes ?: ByteArray(0)
    var rawData: ByteArray? = source
    val length = source.size
    var encoding: String? = null
    // Compression only applies above 128 bytes, so short payloads are sent raw with no
    // Content-Encoding.
    if (com.bytedance.zw.wc.dw.oOooou11aoOooou44eu11a.GZIP === compressType && length > 128) {
        val out = ByteArrayOutputStream(8 * 1024)
        val postStream: OutputStream = GZIPOutputStream(out)
        val written = try {
            postStream.write(source)
            true
        } catch (e: Throwable) {
            false
        }
        // The stream is closed whether or not the write succeeded, which finishes the gzip data. A
        // failed write sets rawData to null, which becomes StatusResult(202) below.
        postStream.close()
        rawData = if (written) out.toByteArray() else null
        encoding = "gzip"
    } else if (com.bytedance.zw.wc.dw.oOooou11aoOooou44eu11a.DEFLATER === compressType && length > 128) {
        val out = ByteArrayOutputStream(8 * 1024)
        val deflater = Deflater()
        deflater.setInput(source)
        deflater.finish()
        val cache = ByteArray(8 * 1024)
        // Looping on finished() matters because one deflate call fills at most one chunk; stopping
        // early would cut off compressed output.
        while (!deflater.finished()) {
            val count = deflater.deflate(cache)
            out.write(cache, 0, count)
        }
        deflater.end()
        rawData = out.toByteArray()
        encoding = "deflate"
    }

    // Only the failed gzip write leaves rawData null.
    if (rawData == null) return StatusResult(202)

    // Encryption wraps the possibly compressed bytes, so the receiver must decrypt before
    // decompressing.
    if (encrypt) {
        var encryptUrl: String = url
        var contentType = "application/json; charset=utf-8"
        val encryptBytes = TTEncryptUtils.a(rawData, rawData.size)
        // When the encryption helper returns null, the compressed bytes are sent unencrypted under
        // the original URL and JSON content type, though useCustomHeader is still true.
        if (null != encryptBytes) {
            // The flag is appended with "?" when the URL has no query and with "&" after an
            // existing query, so a query a=1 ends as a=1&encrypt=true. A malformed URL throws
            // here.
            val query = URL(encryptUrl).query
            if (TextUtils.isEmpty(query)) {
                if (!encryptUrl.endsWith("?")) {
                    encryptUrl += "?"
                }
            } else if (!encryptUrl.endsWith("&")) {
                encryptUrl += "&"
            }
            encryptUrl += "encrypt=true"
            contentType = "application/octet-stream;tt-data=a"
            rawData = encryptBytes
        }
        // The encrypted request uses the octet-stream content type and the tt-data marker set
        // above.
        return httpPost(encryptUrl, rawData, contentType, encoding, true)
    }
    return httpPost(url, rawData, "application/json; charset=utf-8", encoding, false)
}

/**
 * Runs getprop for the property in the command and returns the first output line. Any failure
 * gives null, and so does empty output.
 */
fun getEmuiVersion(): String? {
    var reader: BufferedReader? = null
    var line: String? = null
    try {
        // The property comes from a child process, which costs more than a field read;
        // isHuaweiDevice calls this on every call with an empty argument.
        val p = Runtime.getRuntime().exec("getprop ro.build.version.emui")
        reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
        line = reader.readLine()
        reader.close()
        return line
    } catch (e: Throwable) {
    } finally {
        closeQuietly(reader)
    }
    return line
}

/**
 * Returns true when the version text, Build.BRAND or Build.MANUFACTURER starts with the vendor
 * prefix checked below. Each is lowercased in the default locale first.
 */
fun isHuaweiDevice(emuiVersion: String?): Boolean {
    var emuiVersion = emuiVersion
    // An empty or null argument triggers a fresh property lookup, and nothing caches the result.
    if (TextUtils.isEmpty(emuiVersion)) {
        emuiVersion = getEmuiVersion()
    }
    if (!TextUtils.isEmpty(emuiVersion) && emuiVersion!!.lowercase(Locale.getDefault())
            .startsWith("emotionui")
    ) {
        return true
    }
    // Failures while reading build fields are swallowed and give false.
    try {
        val brand = Build.BRAND
        if (!TextUtils.isEmpty(brand) && brand.lowercase(Locale.getDefault())
                .startsWith("huawei")
        ) {
            return true
        }
        val manufacturer = Build.MANUFACTURER
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault())
                .startsWith("huawei")
        ) {
            return true
        }
    } catch (_: Throwable) {
    }
    return false
}

/**
 * Reads a stream to its end in 8 KiB chunks and returns the bytes. It closes the input stream,
 * which then belongs to this function; a read failure throws before the close.
 */
@Throws(IOException::class)
fun readAllBytes(inputStream: InputStream): ByteArray {
    val out = ByteArrayOutputStream()
    val buffer = ByteArray(8 * 1024)
    while (true) {
        val len = inputStream.read(buffer)
        if (-1 == len) break

        out.write(buffer, 0, len)
    }

    // httpPost also closes this stream again quietly, so closing twice must be harmless.
    inputStream.close()
    try {
        return out.toByteArray()
    } finally {
        closeQuietly(out)
    }
}

/**
 * Writes a JSON upload request with url, body, dump_file and encrypt fields, the shape that
 * parseUrlConfig reads back. An existing file of that name is overwritten.
 */
fun saveCrashReport(externalFilesDir: File, fileName: String, param: JSONObject): String {
    if (!externalFilesDir.exists()) {
        externalFilesDir.mkdirs()
    }

    val crashReportFile = File(externalFilesDir, fileName)
    try {
        val reportWrapper = JSONObject()
        reportWrapper.put("url", "https://apmplus.volces.com/apm/collect/crash")
        reportWrapper.put("body", param)
        reportWrapper.put("dump_file", "")
        reportWrapper.put("encrypt", true)
        writeTextToFile(reportWrapper.toString(), crashReportFile, false)
    } catch (e: JSONException) {
        k.zw(e)
    } catch (e: IOException) {
        k.zw(e)
    }
    // JSON and I/O errors are caught above, so the path is returned even when nothing was written.
    return crashReportFile.absolutePath
}

/**
 * Loads the plugin adapter through function when the slot asks for the v2 load type. Otherwise it
 * falls back to deferred.useOriginLoader(). It also copies the slot's logging switch into
 * gdtLogEnabled.
 */
fun loadPluginAdapter(
    context: Context?,
    slotValueSet: MediationAdSlotValueSet?,
    function: Function<SparseArray<Any?>, Any?>?,
    bridge: AdnAdapterBaseFunction?,
    deferred: LoaderCallback,
) {
    val bridgeObj: Any? = bridge

    // A non-string "load_type" value would fail this cast with ClassCastException. A missing slot
    // or extras gives "", which never equals the v2 type.
    val loadType = if (slotValueSet != null && slotValueSet.extraObject != null) {
        slotValueSet.extraObject.get("load_type") as String?
    } else {
        ""
    }
    val requestType = TextUtils.equals(loadType, "load_plugin_gdt_adapter_v2") && function != null

    var canLog: Any? = false
    if (slotValueSet != null && slotValueSet.extraObject != null) {
        canLog = slotValueSet.extraObject.get("load_can_log")
    }
    // Only a real Boolean true turns logging on; absent values and strings such as "true" leave it
    // off.
    gdtLogEnabled = canLog is Boolean && canLog

    var loadSuccess = false
    // loadSuccess is set before function.apply runs, so an exception thrown by apply propagates
    // and the fallback loader is not called.
    if (requestType) {
        if (context != null && function != null) {
            loadSuccess = true

            val params = SparseArray<Any?>().apply {
                put(-99999987, 20000)
                put(-99999985, null)
                put(10010, if (bridge is AdnAdapterBridgeWrapper) bridge.getBridge() else bridgeObj)
                put(10011, "gdt")
                put(10000, context)
            }
            // The keyed SparseArray is handed to function; its return value is ignored.
            function.apply(params)
        }
    }

    // The original loader is used when the type did not match or when context or function was
    // missing.
    if (!requestType || !loadSuccess) {
        deferred.useOriginLoader()
    }
}

/**
 * Both factories return a new ValueHolder with a null value on every call, so callers never share
 * an instance.
 */
fun createEmptyHolder(): ValueHolder {
    return ValueHolder(null)
}

fun createEmptyHolderB(): ValueHolder {
    return ValueHolder(null)
}

/**
 * True when the field has any of the given modifiers, not all: asking for STATIC and FINAL on a
 * static non-final field gives true. A null field or no modifiers gives false.
 */
fun Field?.hasFieldModifiers(vararg modifiers: ModifierType): Boolean {
    if (this == null) return false
    if (ArrayUtil.isEmpty(modifiers)) {
        return false
    }

    val mod = this.modifiers
    // Starts from the first modifier and ORs in the rest to form the mask tested against the
    // field's modifier bits.
    var expected = modifiers[0].getValue()
    for (i in 1 until modifiers.size) {
        expected = expected or modifiers[i].getValue()
    }

    return (mod and expected) != 0
}

/**
 * Same any-of test as hasFieldModifiers, applied to a method's modifiers.
 */
fun Method?.hasMethodModifiers(vararg modifiers: ModifierType): Boolean {
    if (this == null) return false
    if (ArrayUtil.isEmpty(modifiers)) {
        return false
    }

    val mod = this.modifiers
    var expected = modifiers[0].getValue()
    for (i in 1 until modifiers.size) {
        expected = expected or modifiers[i].getValue()
    }

    return (mod and expected) != 0
}

/**
 * Appends one line per crash to crash_history in the cache directory.
 */
fun saveCrashHistory(context: Context, threadName: String?, exceptionType: String?) {
    try {
        // The line holds epoch millis, thread name and exception type separated by spaces, with
        // null values written as "null".
        val logCache = (System.currentTimeMillis().toString() + " " + (threadName ?: "null") + " " + (exceptionType ?: "null") + '\n')
        val cf = File(EnvHelper.getCacheDirPath(context), "crash_history")
        writeTextToFile(logCache, cf, true)
    } catch (e: IOException) {
        k.zw(e)
    }
}

/**
 * Writes text to f, appending or replacing according to append, using UTF-8 bytes.
 */
@Throws(IOException::class)
fun writeTextToFile(content: String?, f: File, append: Boolean) {
    // Null or empty content returns before any directory or file is touched, so no empty file is
    // created.
    if (TextUtils.isEmpty(content)) return

    // A File with no parent path fails here with NullPointerException from !!.
    f.parentFile!!.mkdirs()
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(f, append)
        fos.write(content!!.toByteArray())
        fos.flush()
    } finally {
        closeQuietly(fos)
    }
}

/**
 * Closes while swallowing any Throwable, Errors included, and does nothing for null.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: Throwable) {
            // ignore
        }
    }
}

/**
 * Captures a snapshot of the main thread's current stack from whichever thread calls it, as JSON
 * with "thread_number" set to 1.
 */
@Throws(JSONException::class)
fun mainStackJson(): JSONObject {
    // Each frame is formatted as "  at Class.method(File:line)"; a frame with no file name prints
    // "null" there.
    val s = Looper.getMainLooper().getThread().getStackTrace()
    val data = JSONObject()
    data.put("thread_number", 1)
    val traceBuilder = StringBuilder()
    for (e in s) {
        val clsName = e.className
        traceBuilder.append("  at ").append(clsName).append(".").append(e.methodName)
            .append("(").append(e.fileName).append(":").append(e.lineNumber).append(")\n")
    }

    data.put("mainStackFromTrace", traceBuilder.toString())
    return data
}

/**
 * Gated by gdtLogEnabled rather than logEnabled, so it follows the setting captured by
 * loadPluginAdapter.
 */
fun gdtFlagLog(msg: String?) {
    if (gdtLogEnabled) {
        Log.i("GDT_ADN", "Thread name is：${Thread.currentThread().name}\nContent is：$msg")
    }
}

/**
 * Prints a throwable like the platform printer but caps each trace, which keeps the output bounded
 * for very deep stacks such as a StackOverflowError.
 */
fun Throwable?.printStackTraceLimited(writer: PrintWriter) {
    if (this == null) return

    val stream = PrintTarget(writer, 6)
    val SKIP_PER_CHAIN = 256

    // An identity set records each printed throwable so that cyclic cause or suppressed chains
    // stop with a marker instead of looping.
    val written: MutableSet<Any?> = Collections.newSetFromMap(IdentityHashMap())
    written.add(this)

    // Locks on the target writer so concurrent prints to the same writer do not interleave.
    synchronized(stream.target) {
        stream.println(this)
        val trace = this.stackTrace
        for (i in trace.indices) {
            // Frames with indexes 0 to 256 print, so 257 lines at most. A 300-frame trace prints
            // 257 frames, then "... skip 43 lines".
            if (i > SKIP_PER_CHAIN) {
                stream.println("\t... skip " + (trace.size - i) + " lines")
                break
            }
            stream.println("\tat " + trace[i])
        }
        // Suppressed throwables print indented by a tab, before the cause chain, matching the
        // platform layout.
        for (throwable in this.suppressed) {
            printCause(throwable, stream, trace, "Suppressed: ", "\t", written)
        }
        val sc = this.cause
        if (sc != null) {
            printCause(sc, stream, trace, "Caused by: ", "", written)
        }
    }
}

/**
 * Prints one cause or suppressed throwable and recurses into its own suppressed list and cause.
 * prefix grows by a tab for each suppressed level.
 */
fun printCause(throwable: Throwable, stream: PrintTarget, parentStack: Array<StackTraceElement>, caption: String, prefix: String, written: MutableSet<Any?>) {
    val SKIP_PER_CHAIN = 256

    // A throwable seen before prints only a circular-reference line and stops, ending any cycle.
    if (written.contains(throwable)) {
        stream.println("\t[CIRCULAR REFERENCE:$throwable]")
        return
    }
    written.add(throwable)


    val trace = throwable.stackTrace
    val length = Math.min(trace.size, SKIP_PER_CHAIN)
    val parentLen = Math.min(parentStack.size, SKIP_PER_CHAIN)
    var m = length - 1
    var n = parentLen - 1
    // Skip the trailing frames shared with the enclosing trace
    while (m >= 0 && n >= 0 && trace[m] == parentStack[n]) {
        m--
        n--
    }
    // Frames shared with the parent's tail are not printed. A cause with 10 frames whose last 6
    // match the parent prints 4 frames and then "... 6 more".
    val skippedDuplicated = length - 1 - m

    stream.println(prefix + caption + throwable)
    for (i in 0..m) {
        stream.println(prefix + "\tat " + trace[i])
    }
    // 大于 SKIP_PER_CHAIN 那部分没有打出来，加个省略号
    if (length < trace.size) {
        stream.println("\t... skip " + (trace.size - length) + " lines")
    }
    // The count covers only frames within the first 256 of each trace, because the comparison
    // starts from the capped lengths.
    if (skippedDuplicated != 0) {
        stream.println("$prefix\t... $skippedDuplicated more")
    }

    // Each nested suppressed throwable gets one more tab, so depth shows in the indentation.
    for (t in throwable.suppressed) {
        printCause(t, stream, trace, "Suppressed: ", "$prefix\t", written)
    }
    val cause = throwable.cause
    if (cause != null) {
        printCause(cause, stream, trace, "Caused by: ", prefix, written)
    }
}

/**
 * Returns the throwable's stack trace as text. It walks at most 21 causes deep looking for a
 * StackOverflowError, and only that case uses the capped printer.
 */
fun stackTraceString(error: Throwable?): String {
    val sw = StringWriter()
    val printWriter = PrintWriter(sw)
    return try {
        var throwable = error
        var depth = 0
        while (true) {
            // The cause chain ended without a StackOverflowError, so the full platform printer is
            // used. A null error fails at error!! on the first pass; the catch turns that into "".
            if (null == throwable) {
                error!!.printStackTrace(printWriter)
                break
            }
            // The capped printer keeps the output bounded, since a StackOverflowError can carry a
            // very long trace.
            if (throwable is StackOverflowError) {
                error.printStackTraceLimited(printWriter)
                break
            } else if (depth <= 20) {
                throwable = throwable.cause
                depth++
            } else {
                error!!.printStackTrace(printWriter)
                break
            }
        }
        sw.toString()
    } catch (e: Exception) {
        ""
    } finally {
        printWriter.close()
    }
}

/**
 * Converts a value to text for format. Byte data is decoded with CharsetHolder.charset, or the
 * platform default when that is null.
 */
fun toStringValue(obj: Any?): String? {
    val charset = CharsetHolder.charset
    return when {
        obj == null -> null
        obj is String -> obj
        // A ByteArray is decoded directly.
        obj is ByteArray -> if (charset == null) String(obj) else String(obj, charset)
        // A boxed Byte array is copied to primitives first. null elements become byte -1, which
        // the charset then decodes like any other byte.
        obj is Array<*> && obj.isArrayOf<Byte>() -> {
            val bytes = ByteArray(obj.size)
            for (i in obj.indices) {
                val b = obj[i] as Byte?
                bytes[i] = b ?: (-1).toByte()
            }
            if (charset == null) String(bytes) else String(bytes, charset)
        }
        // Decoding reads the buffer's remaining bytes and advances its position, so the same
        // buffer formats as empty on a second call.
        obj is ByteBuffer -> (charset ?: Charset.defaultCharset()).decode(obj).toString()
        else -> if (ArrayUtil.isArray(obj)) ArrayUtil.toString(obj) else obj.toString()
    }
}
