package com.calterio.shipping.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a bean into request parameters.
 */
public class ObjectUtil {

    /**
     * One entry per field declared by the object's own class, keyed by the field name. Null values
     * are kept; the JSON body leaves them out.
     */
    public static Map<String, Object> objectToMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        for (Field field : obj.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            map.put(field.getName(), field.get(obj));
        }
        return map;
    }
}
