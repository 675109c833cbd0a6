/*
 * Static helpers for lenient int parsing, inclusive random ranges, null-tolerant TextView text,
 * and storing Serializable objects in app-private files. saveObject and readObject are paired by
 * file name, and readObject returns null on any failure, so callers must treat null as "nothing
 * saved".
 */
package com.base.baselibrary.Util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.base.baselibrary.thread.SerialTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * Parses obj's string form as an int, then falls back to a double truncated toward zero, then
     * to defaultIntValue. Example: "12" gives 12, "12.7" gives 12 through Double, and "abc" or a
     * blank string gives the default. Double.valueOf trims spaces, so " 12" still yields 12.
     */
    public static final int convertToInt(Object obj, int defaultIntValue) {
        if (obj == null || "".equals(obj.toString().trim())) {
            return defaultIntValue;
        } else {

            try {
                return Integer.valueOf(obj.toString());
            } catch (Exception exception) {
                try {
                    return Double.valueOf(obj.toString()).intValue();
                } catch (Exception exception2) {
                    return defaultIntValue;
                }
            }
        }

    }

    /**
     * Both bounds are inclusive. With min 1 and max 6, Math.random()*6 lies in [0,6), the cast
     * gives 0..5, and adding min gives 1..6.
     */
    public static int getRandomInt(int min, int max) {
        return min + (int) (Math.random() * ((max - min) + 1));
    }

    /**
     * Null, empty and the literal string "null" all display as empty text. A null TextView is
     * ignored.
     */
    public static void tvSetText(TextView tv, String text) {
        if (tv != null) {
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            if ("null".equals(text)) {
                text = "";
            }
            tv.setText(text);
        }
    }

    public static void tvSetText(TextView tv, int num) {
        if (tv != null) {
            String text = "" + num;
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            if ("null".equals(text)) {
                text = "";
            }
            tv.setText(text);
        }
    }

    public static void deleteFile(Context act, String file) {
        try {
            act.deleteFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The write happens in doTask of the SerialTask started here, and its failures are only
     * printed, so the returned true does not show whether the file was written. MODE_PRIVATE
     * replaces any existing file of the same name.
     */
    public static boolean saveObject(final Context context, final Serializable ser, final String file) {
        new SerialTask(){
            @Override
            public void doTask() {
                FileOutputStream fos = null;
                ObjectOutputStream oos = null;
                try {
                    fos = context.openFileOutput(file, context.MODE_PRIVATE);
                    oos = new ObjectOutputStream(fos);
                    oos.writeObject(ser);
                    oos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    try {
                        oos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.setTag(TAG).start();

        return true;
    }


    /**
     * The caller chooses T and the cast is unchecked, so a file holding another type fails at the
     * caller's assignment, not here.
     */
    public static <T extends Serializable> T readObject(Context context, String file) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;

        try {
            fis = context.openFileInput(file);

            ois = new ObjectInputStream(fis);

            return (T) ois.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();

            // The stored bytes no longer match the class, so the file is deleted and the next read
            // treats it as missing.
            if (e instanceof InvalidClassException) {
                File data = context.getFileStreamPath(file);
                data.delete();
            }
        } finally {
            try {
                ois.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static void setText(TextView tv, String text) {
        if (tv != null) {
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            if ("null".equals(text)) {
                text = "";
            }
            tv.setText(text);
        }
    }

    /**
     * Returns "" for null, empty or "null", and the text unchanged otherwise. It returns a string,
     * not a boolean.
     */
    public static String isEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        if ("null".equals(text)) {
            text = "";
        }
        return text;
    }
}
