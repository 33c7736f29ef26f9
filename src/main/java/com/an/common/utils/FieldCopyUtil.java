/*
 * Copies every non-static instance field value from one object onto another by reflection. It
 * walks from the source's class up to just below Object, so inherited private fields are copied
 * too. Values are assigned by reference, not duplicated.
 */
package com.an.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 把一个对象的字段值复制到同类的另一个对象
 */
public class FieldCopyUtil {
    public static void copyFields(Object source, Object target) {
        // The target must be an instance of the source's class or a subclass. Otherwise Field.set
        // throws IllegalArgumentException, which is not caught here.
        for (Class<?> type = source.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    // Needed to read and write private fields. An access failure only logs the
                    // field name and continues with the rest.
                    field.setAccessible(true);
                    field.set(target, field.get(source));
                } catch (IllegalAccessException e) {
                    PlusMyLogUtils.ShowMsg("复制字段失败：" + field.getName());
                }
            }
        }
    }
}
