/*
 * Deep-copies a list by serializing it to a byte array and reading it back.
 */
package com.norvivik.smarthome.helper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 深拷贝：元素须可序列化。
 */
public class ObjCopyUtil {
    @SuppressWarnings("unchecked")
    public static <T> List<T> depCopy(List<T> src) {
        if (src == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            // Copying into an ArrayList makes the list itself serializable whatever class src is,
            // and the result is always an ArrayList. Elements shared within the list stay shared
            // in the copy.
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            // A non-serializable element, or any failure while reading back, ends up wrapped here.
            throw new IllegalStateException("deep copy failed", e);
        }
    }
}
