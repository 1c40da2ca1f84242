/*
 * Static helpers for an Android app that read device, ROM and process details, classify the active
 * network, convert, clone and serialise values, and read streams or readers into text.
 * getRomVersion uses matchesAny to test the lowercased brand and manufacturer against the brand
 * arrays, picks the properties for the first array that matches, and pulls a dotted version number
 * out of the value. buildQueryString and toIntegerOrDefault both convert through convertSafely,
 * and readToString hands its copying to copyStream and closes the stream with closeQuietly.
 * getProcessName keeps its result in the static cachedProcessName field, which is shared and
 * unsynchronised. buildAdEventJson and fillUniqueKey write keys into maps and JSON objects
 * supplied by their callers.
 */
package selsaRia;

import cn.hutool.core.date.TemporalAccessorUtil;

import cn.hutool.core.io.FastByteArrayOutputStream;
import cn.hutool.core.io.IORuntimeException;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ClassUtil;
import cn.hutool.core.util.ModifierUtil.ModifierType;
import cn.hutool.core.util.ReflectUtil;

import event.AdEvent;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import buffer.ChunkConfig;

import com.bytedance.sdk.component.utils.k;
import com.bytedance.sdk.openadsdk.api.plugin.wc_2;
import com.hjq.permissions.permission.base.IPermission;

import cn.hutool.core.convert.ConverterRegistry;

import crashdata.CrashEvent;
import crashdata.EventData;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.CommonUtilsKt;

import monitor.AppConfig;
import monitor.CrashReport;
import monitor.SystemProps;

import org.json.JSONException;
import org.json.JSONObject;

import params.ParamsProvider;

/**
 * Abstract with only static members, so it serves as a namespace and is never instantiated.
 */
public abstract class DeviceUtils {



    /**
     * matchesAny checks each entry as a substring of the lowercased Build.BRAND and
     * Build.MANUFACTURER, so an entry with an uppercase letter can never match. The arrays are
     * public and mutable, so any caller can change what matches.
     */
    public static final String[] huaweiBrands = {"huawei"};
    public static final String[] vivoBrands = {"vivo"};
    public static final String[] xiaomiBrands = {"xiaomi"};
    public static final String[] oppoBrands = {"oppo"};
    public static final String[] letvBrands = {"leeco", "letv"};
    public static final String[] qikuBrands = {"360", "qiku"};
    public static final String[] zteBrands = {"zte"};
    public static final String[] oneplusBrands = {"oneplus"};
    public static final String[] nubiaBrands = {"nubia"};
    public static final String[] honorBrands = {"honor"};

    /**
     * getRomVersion tries these property names in order and keeps the first non-empty value, so
     * the order sets priority.
     */
    public static final String[] miuiVersionProps = {
            "ro.mi.os.version.incremental",
            "ro.build.version.incremental" //兼容处理
    };
    public static final String[] oppoVersionProps = {
            "ro.build.version.opporom",
            "ro.build.version.oplusrom.display"
    };
    public static final String[] magicVersionProps = {
            "msc.config.magic.version",
            "ro.build.version.magic"
    };


    /**
     * A shortcut for {@code value==null || value.equals(null) ? def : value}.
     */
    public static Object valueOrDefault(Object value, Object def) {
        // The value.equals(null) test lets objects that claim equality with null, such as
        // org.json's JSONObject.NULL, count as missing too.
        return value == null || value.equals(null) ? def : value;
    }

    /**
     * A shortcut for {@code value==null || value.equals(null) ? valueGenerator.get() : value}.
     */
    public static Object valueOrGet(Object value, Supplier<?> valueGenerator) {
        // The supplier runs only when the value is missing, so an expensive default is built only
        // when it is needed.
        return value == null || value.equals(null) ? valueGenerator.get() : value;
    }


    /**
     * Two BigDecimals are compared with compareTo, so scale is ignored: 1.0 and 1.00 are equal
     * here although equals would say they differ. Mixed types go to Objects.equals, so Integer 1
     * and Long 1 are not equal.
     */
    public static boolean objectsEqualNumeric(Object a, Object b) {
        if (a instanceof BigDecimal && b instanceof BigDecimal) {
            BigDecimal aa = (BigDecimal) a;
            BigDecimal bb = (BigDecimal) b;
            return aa == bb || (aa != null && bb != null && aa.compareTo(bb) == 0);
        }
        return Objects.equals(a, b);
    }

    /**
     * Writes to standard error. When arguments are given but the format has no "{}", the format
     * string becomes the first of the printed values. For example, printLog("start", 5, "x")
     * builds "{} {} {}" and prints "start 5 x".
     */
    public static void printLog(String format, Object... args) {
        // With no arguments, or with at least one placeholder, formatting goes straight to
        // CommonUtilsKt.format with the caller's arguments.
        if (ArrayUtil.isEmpty(args) || format.contains("{}")) {
            System.err.println(CommonUtilsKt.format(format, args));
            return;
        }
        // No placeholders: print the format followed by all arguments, separated by spaces
        String firstFormat = null;
        // args.length + 1 is at least 1 here, so the builder branch is the one that runs.
        if (args.length + 1 <= 0) {
            firstFormat = "";
        } else {
            StringBuilder s = new StringBuilder(2 * (args.length + 1));
            s.append("{}");
            int count = args.length;
            // The separator is a fixed single space, and this flag decides whether it is written
            // between the slots.
            boolean insertSeparator = !CommonUtilsKt.isEmptyText(" ");
            while (count-- > 0) {
                if (insertSeparator) {
                    s.append(" ");
                }
                s.append("{}");
            }
            firstFormat = s.toString();
        }
        // ArrayUtil.insert puts the original format at index 0 so that it fills the first "{}"
        // slot.
        System.err.println(CommonUtilsKt.format(firstFormat, ArrayUtil.insert(args, 0, new Object[]{format})));
    }

    /**
     * Adds the event's fields to the caller's map, overwriting any keys of the same name, so the
     * map must be non-null and mutable. The enum-like fields must be non-null because lowerName()
     * is called before the try block. Every entry is then copied into a new JSONObject. If a put
     * throws, the exception goes to k.zw and the partly filled object is still returned.
     */
    public static JSONObject buildAdEventJson(AdEvent adEvent, Map<String, String> params) {
        params.put("room_id", String.valueOf(adEvent.roomId));
        params.put("anchor_id", adEvent.anchorId);
        params.put("enter_from_merge", adEvent.enterFrom.lowerName());
        params.put("enter_method", adEvent.enterMethod.lowerName());
        params.put("action_type", adEvent.actionType.lowerName());
        params.put("request_id", adEvent.requestId);
        params.put("duration", String.valueOf(adEvent.duration));
        params.put("is_other_channel", "union_ad");
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e2) {
            k.zw(e2);
        }
        return json;
    }


    /**
     * The brand arrays are checked in a fixed order and the first match picks the properties, so a
     * device that matches two arrays takes the earlier branch. The value that is found is reduced
     * to its first dotted number: "V12.0.5" gives "12.0.5", while "14" has no dot and gives null.
     */
    public static String getRomVersion() {
        String str = null;
        String lowerCase = Build.BRAND.toLowerCase();
        String lowerCase2 = Build.MANUFACTURER.toLowerCase();
        if (matchesAny(lowerCase, lowerCase2, huaweiBrands)) {
            str = SystemProps.getProperty("ro.build.version.emui");
            // An underscore splits off a label and the second segment is kept, so "Label_10.1.0"
            // gives "10.1.0". Without an underscore, the literal label and any whitespace after it
            // are removed instead.
            String[] split = str.split("_");
            if (split.length > 1) {
                str = split[1];
            } else if (str.contains("EmotionUI")) {
                str = str.replaceFirst("EmotionUI\\s*", "");
            }
        } else if (matchesAny(lowerCase, lowerCase2, vivoBrands)) {
            str = SystemProps.getProperty("ro.vivo.os.build.display.id");
        } else if (matchesAny(lowerCase, lowerCase2, xiaomiBrands)) {
            // If every property in the list is empty, str keeps the last empty value and the
            // method returns null below.
            for (String str2 : miuiVersionProps) {
                str = SystemProps.getProperty(str2);
                if (!TextUtils.isEmpty(str)) {
                    break;
                }
            }
        } else if (matchesAny(lowerCase, lowerCase2, oppoBrands)) {
            for (String str3 : oppoVersionProps) {
                str = SystemProps.getProperty(str3);
                if (!TextUtils.isEmpty(str)) {
                    break;
                }
            }
        } else if (matchesAny(lowerCase, lowerCase2, letvBrands)) {
            str = SystemProps.getProperty("ro.letv.release.version");
        } else if (matchesAny(lowerCase, lowerCase2, qikuBrands)) {
            str = SystemProps.getProperty("ro.build.uiversion");
        } else if (matchesAny(lowerCase, lowerCase2, zteBrands)) {
            str = SystemProps.getProperty("ro.build.MiFavor_version");
        } else if (matchesAny(lowerCase, lowerCase2, oneplusBrands)) {
            str = SystemProps.getProperty("ro.rom.version");
        } else if (matchesAny(lowerCase, lowerCase2, nubiaBrands)) {
            str = SystemProps.getProperty("ro.build.rom.id");
        } else if (matchesAny(lowerCase, lowerCase2, honorBrands)) {
            for (String str4 : magicVersionProps) {
                str = SystemProps.getProperty(str4);
                if (!TextUtils.isEmpty(str)) {
                    break;
                }
            }
        } else {
            str = SystemProps.getProperty("");
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // The pattern needs at least one dot, and group 1 is the whole match, so the result is
        // always a plain dotted run of digits such as "3.0".
        Matcher matcher = Pattern.compile("(\\d+(?:\\.\\d+)+)").matcher(str);
        return matcher.find()
                ? matcher.group(1)
                : null;
    }

    /**
     * Detects a bean-like class that has something writable: a public one-argument method whose
     * name starts with "set" (getMethods includes inherited ones, and a method named just "set"
     * counts), or a public non-static field. A class that fails ClassUtil.isNormalClass returns
     * false without being scanned.
     */
    public static boolean hasWritableProperty(Class<?> cls) {
        if (ClassUtil.isNormalClass(cls)) {
            for (Method method : cls.getMethods()) {
                if (method.getParameterTypes().length == 1 && method.getName().startsWith("set")) {
                    return true;
                }
            }
        }
        if (ClassUtil.isNormalClass(cls)) {
            for (Field field : cls.getFields()) {
                if (CommonUtilsKt.hasFieldModifiers(field, ModifierType.PUBLIC) && !CommonUtilsKt.hasFieldModifiers(field, ModifierType.STATIC)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean checkPermissions(Context context, List<IPermission> list) {
        // An empty list counts as not granted, so callers never get true without checking at least
        // one permission.
        if (list.isEmpty()) {
            return false;
        }
        // Stops at the first permission that is not granted, so later permissions in the list are
        // not queried.
        for (IPermission permission : list) {
            if (!permission.isGrantedPermission(context)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isHarmonyOs() {
        // The vendor check runs first, so other devices never attempt the reflective lookup.
        if (!CommonUtilsKt.isHuaweiDevice(null)) {
            return false;
        }
        try {
            Class<?> cls = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is invoked as a static method, so the receiver argument is ignored. Its
            // result is turned into a string and compared with the literal ignoring case, so a
            // null result becomes "null" and gives false.
            return "Harmony".equalsIgnoreCase(String.valueOf(cls.getMethod("getOsBrand", new Class[0]).invoke(cls, new Object[0])));
        } catch (ClassNotFoundException e) {
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    public static boolean isHyperOs() {
        // A non-empty version-name property is the only test made.
        return !TextUtils.isEmpty(SystemProps.getProperty("ro.mi.os.version.name"));
    }

    public static boolean isMiuiOs() {
        // The two OS checks exclude each other: a device with the newer property is never reported
        // here, even if it also has this older one.
        if (isHyperOs()) {
            return false;
        }
        return !TextUtils.isEmpty(SystemProps.getProperty("ro.miui.ui.version.name"));
    }

    /**
     * Matches on substrings: a brand of "abcxyz" matches the name "xyz". brand and manufacturer
     * must be non-null. An empty names array gives false.
     */
    public static boolean matchesAny(String brand, String manufacturer, String... names) {
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }


    public static boolean isMiuiOptimizationEnabled() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");

            // Reads through reflection on the hidden android.os.SystemProperties class, using an
            // empty string as the default when the property is absent.
            String CtsValue = String.valueOf(systemProperties
                    .getMethod("get", String.class, String.class)
                    .invoke(systemProperties, "ro.miui.cts", ""));

            // The default passed for the boolean property is the inverse of cts == "1": a cts
            // value of "1" gives a default of false, and any other value gives true.
            String optimizeValue = String.valueOf(systemProperties
                    .getMethod("getBoolean", String.class, boolean.class)
                    .invoke(systemProperties, "persist.sys.miui_optimization", !"1".equals(CtsValue)));

            return Boolean.parseBoolean(optimizeValue);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Any of the caught reflection failures makes the method report the optimisation as
        // enabled.
        return true;
    }

    /**
     * LocalDate becomes midnight of that day, Instant is placed in the system default zone, and
     * ZonedDateTime keeps its local fields and drops the zone. Every other type, including
     * LocalDateTime itself, is rebuilt from seven fields read through TemporalAccessorUtil.get,
     * from year down to nanosecond.
     */
    public static LocalDateTime toLocalDateTime(TemporalAccessor temporal) {
        if (temporal == null) {
            return null;
        }
        if (temporal instanceof LocalDate) {
            return ((LocalDate) temporal).atStartOfDay();
        }
        if (temporal instanceof Instant) {
            return LocalDateTime.ofInstant((Instant) temporal, ZoneId.systemDefault());
        }
        if (temporal instanceof ZonedDateTime) {
            return ((ZonedDateTime) temporal).toLocalDateTime();
        }
        return LocalDateTime.of(TemporalAccessorUtil.get(temporal, ChronoField.YEAR), TemporalAccessorUtil.get(temporal, ChronoField.MONTH_OF_YEAR), TemporalAccessorUtil.get(temporal, ChronoField.DAY_OF_MONTH), TemporalAccessorUtil.get(temporal, ChronoField.HOUR_OF_DAY), TemporalAccessorUtil.get(temporal, ChronoField.MINUTE_OF_HOUR), TemporalAccessorUtil.get(temporal, ChronoField.SECOND_OF_MINUTE), TemporalAccessorUtil.get(temporal, ChronoField.NANO_OF_SECOND));
    }

    /**
     * separator goes between pairs and keyValueSeparator between key and value: {a=1, b=2} with
     * "&" and "=" gives "a=1&b=2". suffixes are appended raw at the end.
     */
    public static String buildQueryString(Map<?, ?> map, String separator, String keyValueSeparator, boolean skipNull, String... suffixes) {
        StringBuilder sb = new StringBuilder();
        if (map != null && !map.isEmpty()) {
            boolean first = true;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // With skipNull set, entries with a null key or value are skipped; without it they are
                // written.
                if (!skipNull || !(entry.getKey() == null || entry.getValue() == null)) {
                    // A separator goes before every written pair except the first, so the output
                    // never starts with one. Skipped entries do not use up the first slot.
                    if (first) {
                        first = false;
                    } else {
                        sb.append(separator);
                    }
                    // Keys and values are converted quietly with a null default, and StringBuilder
                    // writes a null as "null": {a=null} with skipNull false gives "a=null".
                    sb.append((String) convertSafely(String.class, entry.getKey(), null, true));
                    sb.append(keyValueSeparator);
                    sb.append((String) convertSafely(String.class, entry.getValue(), null, true));
                }
            }
        }
        // Suffixes are added even when the map is null or empty, so the result can be only the
        // suffixes.
        if (ArrayUtil.isNotEmpty(suffixes)) {
            for (String suffix : suffixes) {
                sb.append(suffix);
            }
        }
        return sb.toString();
    }

    /**
     * Reads the whole stream into a string and closes it in the finally block. A null charset
     * decodes with the platform default.
     */
    public static String readToString(InputStream inputStream, Charset charset) {
        FastByteArrayOutputStream byteArrayOutputStream;
        // For file streams, available() presizes the output buffer. Other streams start with the
        // default size and grow as needed.
        if (inputStream instanceof FileInputStream) {
            try {
                byteArrayOutputStream = new FastByteArrayOutputStream(inputStream.available());
            } catch (IOException e) {
                throw new IORuntimeException(e);
            }
        } else {
            byteArrayOutputStream = new FastByteArrayOutputStream();
        }
        try {
            copyStream(inputStream, byteArrayOutputStream);
            return charset == null
                    ? new String(byteArrayOutputStream.toByteArray())
                    : new String(byteArrayOutputStream.toByteArray(), charset);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Reads in 8192-char chunks until read returns -1. The reader is closed in every case, and an
     * IOException is rethrown unchecked as IORuntimeException.
     */
    public static String readAll(Reader reader) {
        StringBuilder sb = new StringBuilder();
        CharBuffer allocate = CharBuffer.allocate(8192);
        try {
            while (-1 != reader.read(allocate)) {
                // flip() sets the limit to the number of chars just read, so only those chars are
                // appended.
                sb.append((Object) ((Buffer) allocate).flip());
            }
            return sb.toString();
        } catch (IOException e) {
            throw new IORuntimeException(e);
        } finally {
            closeQuietly(reader);
        }
    }

    public static Integer toIntegerOrDefault(Object obj, Integer num) {
        // Conversion is quiet, so input that cannot be converted gives num: "42" gives 42, and
        // "abc" gives num.
        return (Integer) convertSafely(Integer.class, obj, num, true);
    }

    /**
     * Drains the iterator, so it is used up afterwards. A null iterator gives an empty list.
     */
    public static ArrayList toArrayList(Iterator<?> it) {
        ArrayList arrayList = new ArrayList();
        if (it != null) {
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
        }
        return arrayList;
    }

    /**
     * Adds up file lengths, recursing into subdirectories. listFiles returns null for a plain file
     * or an unreadable directory, so those give 0 rather than their own length.
     */
    public static long folderSize(File file) {
        long length = 0;
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return 0;
        }
        for (File file2 : listFiles) {
            length += file2.isDirectory() ? folderSize(file2) : file2.length();
        }
        return length;
    }

    public static String getCacheDirPath(Context context) {
        try {

            String cachePathDir;
            // The one-argument wc_2.zw is called twice, once to test and once to read the path, so
            // both calls must give the same result.
            if (wc_2.zw(context) != null) {
                cachePathDir = wc_2.zw(context).getPath();
            } else {
                // Builds a path under the app's own package directory from getPackageName().
                File file = wc_2.zw(context, "/data/data/" + context.getPackageName() + "/files/", 0);
                cachePathDir = (file != null ? file.getPath() : null);
            }

            if (cachePathDir != null) return cachePathDir;
        } catch (Exception e2) {
            k.zw(e2);
        }
        // Reached when both calls give null or anything throws, so the method never returns null.
        return "/sdcard/";
    }


    /**
     * An empty or null value means nothing is known yet. Each lookup step overwrites it, even with
     * null, so a later call repeats all three steps until one succeeds.
     */
    public static String cachedProcessName = null;

    public static String getProcessName() {
        String processName;
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // 尝试通过 Android P提供的方法获取进程名
        processName = null;
        // Application.getProcessName exists only from API 28, so older devices go straight to the
        // fallbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                processName = Application.getProcessName();
            } catch (Exception t) {
                k.zw(t);
            }
        }
        cachedProcessName = processName;
        if (!TextUtils.isEmpty(processName)) {
            return cachedProcessName;
        }

        // 尝试通过反射ActivityThread获取进程名
        try {
            // ActivityThread.currentProcessName is a hidden static method, so it is made
            // accessible and invoked with a null receiver. A result that is not a String gives
            // null.
            Class<?> clazz = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method2 = clazz.getDeclaredMethod("currentProcessName");
            method2.setAccessible(true);
            Object invoke = method2.invoke(null);
            processName = (invoke instanceof String ? (String) invoke : null);
        } catch (Throwable t) {
            k.zw(t);
            processName = null;
        }
        cachedProcessName = processName;
        if (!TextUtils.isEmpty(processName)) {
            return cachedProcessName;
        }

        // 尝试通过读取当前进程/proc/{pid}/cmdline获取进程名
        processName = null;
        BufferedReader reader = null;
        try {
            // The cmdline file holds NUL-separated arguments, and the loop stops at the first byte
            // that is 0 or less, so only the first argument is kept. ISO-8859-1 maps each byte to
            // exactly one char.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            StringBuilder builder = new StringBuilder();
            int c2;
            while ((c2 = reader.read()) > 0) {
                builder.append((char) c2);
            }
            // The assignment comes after the read loop, so an exception part-way through leaves
            // processName null rather than partly filled.
            processName = builder.toString();
        } catch (Throwable t) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored2) {
                }
            }
        }
        cachedProcessName = processName;
        return processName;
    }

    /**
     * Writes unique_key only when every condition holds: crash JSON and report are present,
     * crash_time is positive, aid parses to a positive int, the version name is non-empty and not
     * "0", and the report's identifier is non-empty. For example, aid "7", version "2.3" and time
     * 123 give "android_7_2.3_123_" followed by the string form of crashReport.
     */
    public static void fillUniqueKey(CrashEvent crashEvent, EventData eventData, CrashReport crashReport) {
        String str;
        if (crashEvent.json == null || crashReport == null) {
            return;
        }

        long crashTime = crashEvent.json.optLong("crash_time");

        ParamsProvider pp = AppConfig.paramsProvider;
        int aid = 0;
        if (pp != null) {
            // A missing, non-String, empty or non-numeric aid leaves the value at 0, and that
            // blocks the key.
            Object o2 = pp.getParams().get("aid");
            String str2;
            if (o2 instanceof String) {
                str2 = (String) o2;
            } else {
                str2 = null;
            }
            if (!TextUtils.isEmpty(str2)) {
                try {
                    aid = Integer.parseInt(str2);
                } catch (NumberFormatException nfe) {
                }
            }
        }
        // AppConfig.getSettings() must return non-null, because this call sits outside any try
        // block.
        String versionName = AppConfig.getSettings().getVersionName();
        if (crashTime > 0 && aid > 0 && !TextUtils.isEmpty(versionName) && !"0".equals(versionName) && !TextUtils.isEmpty(crashReport.getIdentifier())) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("android_");
                sb.append(aid);
                sb.append("_");
                sb.append(versionName);
                sb.append("_");
                sb.append(crashTime);
                sb.append("_");
                sb.append(crashReport);
                str = sb.toString();
                // eventData must be non-null. A null json inside it means the key is built but not
                // stored.
                if (eventData.json != null) {
                    eventData.json.put("unique_key", str);
                }
            } catch (JSONException e2) {
                k.zw(e2);
            }
        }
    }

    /**
     * Works in two stages: it first sorts the connection into an enum value, then maps that value
     * to a string. A missing service, or an active network that is absent or unavailable, gives
     * NONE. NONE has no case below, so it comes back as "". Any throwable during sorting, such as
     * a denied permission, gives "mobile".
     */
    public static String getNetworkType(Context context) {
        com.bytedance.zw.wc.dw.oOooOu119oOooOu1051u119 networkType;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                networkType = com.bytedance.zw.wc.dw.oOooOu119oOooOu1051u119.NONE;
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                    networkType = com.bytedance.zw.wc.dw.oOooOu119oOooOu1051u119.NONE;
                } else {
                    int nType = activeNetworkInfo.getType();
                    // Wi-Fi maps directly. Cellular is refined by radio type, and every other
                    // transport falls through to the generic mobile value.
                    if (ConnectivityManager.TYPE_WIFI == nType) {
                        networkType = com.bytedance.zw.wc.dw.oOooOu119oOooOu1051u119.WIFI;
                    } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                        // The radio types are grouped into 2G, 3G and LTE. Any other code,
                        // including later generations, ends in the default branch as "mobile".
                        switch (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                networkType = com.bytedance.zw.wc.dw.oOooOu119oOooOu1051u119.MOBILE_2G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                networkType = com.bytedance.zw.wc.dw.oOooOu119oOooOu1051u119.MOBILE_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkType = com.bytedance.zw.wc.dw.oOooOu119oOooOu1051u119.MOBILE_4G;
                                break;
                            default:
                                networkType = com.bytedance.zw.wc.dw.oOooOu119oOooOu1051u119.MOBILE;
                                break;
                        }
                    } else {
                        networkType = com.bytedance.zw.wc.dw.oOooOu119oOooOu1051u119.MOBILE;
                    }
                }
            }
        } catch (Throwable th2) {
            networkType = com.bytedance.zw.wc.dw.oOooOu119oOooOu1051u119.MOBILE;
        }
        // Defaults to the empty string, and that is what NONE returns because the switch has no
        // case for it.
        String str2 = "";
        try {
            switch (networkType) {
                case WIFI:
                    str2 = "wifi";
                    break;
                case MOBILE_2G:
                    str2 = "2g";
                    break;
                case MOBILE_3G:
                    str2 = "3g";
                    break;
                case MOBILE_4G:
                    str2 = "4g";
                    break;
                case MOBILE:
                    str2 = "mobile";
                    break;
            }
        } catch (Exception ignored) {
        }
        return str2;
    }

    /**
     * Copies until end of stream and flushes output but closes neither stream; IOException is
     * rethrown unchecked as IORuntimeException.
     */
    public static void copyStream(InputStream input, FastByteArrayOutputStream output) {
        ChunkConfig chunkConfig = new ChunkConfig();
        // The output must also be non-null, because only the input is checked here.
        CommonUtilsKt.requireNonNull(input, "InputStream is null !");
        long bufferSize = 8192;
        try {
            byte[] buffer = new byte[(int) Math.min(bufferSize, Long.MAX_VALUE)];
            // n is a remaining-byte budget that starts at Long.MAX_VALUE, so in practice the loop
            // ends when read returns -1 at the end of the stream.
            for (long n = Long.MAX_VALUE; n > 0;) {
                // chunkConfig.chunkSize sets how many bytes each read asks for. It must be
                // positive and no larger than the 8192-byte buffer, or read throws
                // IndexOutOfBoundsException.
                int read_count = input.read(buffer, 0, (int) Math.min((long) chunkConfig.chunkSize, n));
                if (read_count < 0) {
                    break;
                }
                output.write(buffer, 0, read_count);
                n -= (long) read_count;

            }
            output.flush();
        } catch (IOException e) {
            throw new IORuntimeException(e);
        }
    }

    /**
     * With quietly true conversion errors are swallowed and defaultValue returned; with quietly false
     * they propagate.
     */
    public static Object convertSafely(Type type, Object value, Object defaultValue, boolean quietly) {
        // Uses Hutool's global ConverterRegistry singleton, so any converters registered elsewhere
        // in the process affect the result here.
        ConverterRegistry typeConverter = ConverterRegistry.getInstance();
        try {
            return typeConverter.convert(type, value, defaultValue);

        } catch (Exception e2) {
            if (!quietly) {
                throw e2;
            }
        }
        return defaultValue;
    }

    /**
     * A null value gives null. Primitive arrays are copied element by element into a new array of
     * the same component type, while object arrays get a shallow clone that shares their elements.
     * Other values go through a reflective clone() when Cloneable, or a serialise-and-deserialise
     * deep copy when Serializable. A value that is neither gives null.
     */
    public static Object cloneValue(Object value) {
        Object cloned = null;
        if (value != null) {
            if (ArrayUtil.isArray(value)) {
                Class<?> aryClazz = value.getClass().getComponentType();
                if (aryClazz.isPrimitive()) {
                    int len = Array.getLength(value);
                    cloned = Array.newInstance(aryClazz, len);
                    // Counts down from len - 1 to 0. Array.get boxes each element and Array.set
                    // unboxes it into the new array.
                    for (int i2 = len; i2-- > 0; ) {
                        Array.set(cloned, i2, Array.get(value, i2));
                    }
                } else {
                    cloned = ((Object[]) value).clone();
                }
            }
            // Arrays are Cloneable too, but cloned is already set for them here, so this branch
            // handles only non-array values.
            if (cloned == null) {
                if (value instanceof Cloneable) {
                    cloned = ReflectUtil.invoke(value, "clone");
                } else if (value instanceof Serializable) {
                    byte[] buffer = CommonUtilsKt.serialize(value);
                    cloned = CommonUtilsKt.deserialize(buffer);
                }
            }
        }
        return cloned;
    }


    /**
     * A null argument is ignored, and any exception thrown by close is swallowed so that cleanup
     * never hides an earlier result or error.
     */
    public static void closeQuietly(Closeable c2) {
        if (c2 != null) {
            try {
                c2.close();
            } catch (Exception e2) {
            }
        }
    }
}
