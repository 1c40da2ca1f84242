package convert;

import cn.hutool.core.convert.ConverterRegistry;

import java.lang.reflect.Type;

/**
 * Converts values between types with the converters hutool registers.
 */
public final class TypeConverter {
    private static final TypeConverter INSTANCE = new TypeConverter();

    private TypeConverter() {
    }

    public static TypeConverter getInstance() {
        return INSTANCE;
    }

    /**
     * value as type, or defaultValue when value is null; an impossible conversion throws
     * ConvertException.
     */
    public Object convert(Type type, Object value, Object defaultValue) {
        return ConverterRegistry.getInstance().convert(type, value, defaultValue);
    }
}
