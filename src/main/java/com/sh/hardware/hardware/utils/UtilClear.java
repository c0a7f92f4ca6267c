/*
 * Tears down an object through reflection. For each non-null field declared on the object's own
 * class, the field's value is emptied and then the field is set to null. Collections and maps are
 * emptied recursively, Bitmaps are recycled and ViewGroups have all their views removed. Errors
 * are caught at each level, so one failing field does not stop the rest, and a GC request always
 * follows.
 */
package com.sh.hardware.hardware.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class UtilClear {
    private UtilClear() {

    }

    public static void clear(Object object) {
        try {
            clearObject(object);
        } catch (Exception e) {
        }
        // Runs even when clearing failed; System.gc is only a request to the runtime.
        System.gc();
    }

    private static void clearObject(Object object) throws Exception {
        // Covers only fields declared on this class, static ones included, and leaves inherited
        // fields untouched.
        Field[] fields = object.getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    Object obj = field.get(object);
                    if (obj != null) {
                        clearField(obj);
                        // If set throws, for example on a final field, the contents are already
                        // cleared but the reference stays in place.
                        field.set(object, null);
                    }
                    field.setAccessible(false);
                } catch (Exception e) {
                }
            }
        }
    }

    private static void clearField(Object object) {
        if (object instanceof Collection) {
            Collection collection = (Collection) object;
            Iterator iterator = collection.iterator();
            // Elements are cleared before the collection itself, so nested collections are emptied
            // too. A collection that rejects clear throws, and the field is then left set.
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                clearField(obj);
            }
            collection.clear();
        } else if (object instanceof Map) {
            Map map = (Map) object;
            // Only map values are cleared in depth; keys are simply dropped by map.clear().
            Collection values = map.values();
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                clearField(obj);
            }
            map.clear();
        } else if (object instanceof ViewGroup) {
            clearViewGroup((ViewGroup) object);
        } else if (object instanceof Bitmap) {
            ((Bitmap) object).recycle();
        }
    }

    private static void clearViewGroup(ViewGroup parent) {
        try {
            // Children are emptied bottom-up before removeAllViews detaches them. Leaf views are
            // only detached.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ViewGroup) {
                    clearViewGroup((ViewGroup) child);
                }
            }
            parent.removeAllViews();
        } catch (Exception e) {
        }
    }
}
