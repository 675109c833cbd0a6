/*
 * Fills BindKey-annotated fields of an object from a Bundle by reflection. The one-argument parse
 * takes extras from an Activity's intent or from either Fragment type's arguments; any other
 * object gets null extras, so nothing is set. Every overload ends in parse(Object, Bundle), which
 * returns early on a null object or a null or empty Bundle and otherwise hands off to the shared
 * DefaultParser. A field is written only when its key yields a non-null value, so absent keys
 * leave the field's current value.
 */
package com.base.baselibrary.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BundleInjection {

    /**
     * DefaultParser has no fields, so one instance serves every call.
     */
    private static final Parser parser = new DefaultParser();
    private interface Parser {
        void parse(Object object, Bundle extras);
    }

    public static void parse(Object object) {
        Bundle extras = null;
        if (object instanceof Activity) {
            extras = ((Activity) object).getIntent().getExtras();
        } else if (object instanceof Fragment) {
            extras = ((Fragment) object).getArguments();
        } else if (object instanceof android.app.Fragment) {
            extras = ((android.app.Fragment) object).getArguments();
        } else {
            extras = null;
        }
        parse(object, extras);
    }

    public static void parse(Object object, Intent intent){
        // A null extras Bundle ends in the early return of the Bundle overload.
        parse(object, intent.getExtras());
    }

    public static void parse(Object object, Bundle extras) {
        if(object == null || extras == null || extras.keySet() == null || extras.keySet().size() == 0){
            return;
        }
        parser.parse(object, extras);
    }

    private static class DefaultParser implements Parser{
        @Override
        public void parse(Object obj, Bundle extras) {
            // getDeclaredFields covers this class at any visibility, and getFields adds public
            // ones, inherited ones included. A public annotated field declared here is therefore
            // collected and set twice, while non-public superclass fields are never collected.
            Class<?> clazz = obj.getClass();
            Field[] fields;
            Field[] declaredFields;
            List<Field> fs = new ArrayList<>();
            // A failure on one field, such as a type mismatch in field.set, is printed and the
            // remaining fields are still set.
            try {
                declaredFields = clazz.getDeclaredFields();
                for(Field field: declaredFields){
                    if(field.isAnnotationPresent(BindKey.class)){
                        fs.add(field);
                    }
                }
                fields = clazz.getFields();
                for(Field field: fields){
                    if(field.isAnnotationPresent(BindKey.class)){
                        fs.add(field);
                    }
                }
                for (Field field : fs) {
                    try {
                        // Lets field.set write private and protected fields.
                        field.setAccessible(true);
                        Object value = getValue(field, extras);
                        if(value != null){
                            field.set(obj, value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private Object getValue(Field field, Bundle extras){
            field.setAccessible(true);
            String key = field.getAnnotation(BindKey.class).key();
            Object object = null;
            try {
                object = extras.get(key);
                // Copy Parcelable[] into an array of the field's own component type
                if(object instanceof Parcelable[]){
                    Parcelable[] parcelables = (Parcelable[]) object;
                    int len = parcelables.length;
                    // A Bundle hands back a Parcelable[] even when it was stored as Foo[], and
                    // field.set rejects that for a Foo[] field. Copying three elements into a new
                    // Foo[3] makes the assignment succeed. For a non-array field, getComponentType
                    // is null and newInstance throws, so the catch returns the raw array instead.
                    Object[] os = (Object[]) Array.newInstance(field.getType().getComponentType(), parcelables.length);
                    for(int i = 0; i < len; i++){
                        Array.set(os, i, parcelables[i]);
                    }
                    return os;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return object;
        }
    }
}
