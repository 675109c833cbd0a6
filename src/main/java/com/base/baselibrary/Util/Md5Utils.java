/*
 * Builds request signatures and random strings. getSignature rewrites the parameter map so each
 * key starts with an upper-case letter, sorts the entries by key, joins them as key=value with &,
 * appends a key string and returns the upper-case MD5 hex of the result. Other helpers give a
 * seconds timestamp shifted by a stored offset, a random alphanumeric string and a six-digit
 * random number.
 */
package com.base.baselibrary.Util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Md5签名工具
 */
public class Md5Utils {

    private final static String TAG = Md5Utils.class.getSimpleName();

    /**
     * 参数key首字母大写后，按key的ASCII排序拼装参数
     *
     * @param map
     * @param paramValueIsEncoder
     * @param isCapitalKeyString
     * @return
     */
    private static String formatUrlMap(Map<String, ?> map, boolean paramValueIsEncoder, boolean isCapitalKeyString) {
        //首字母大写
        try {
            // The caller's map is changed in place: each entry is removed through the iterator and
            // put back under its capitalised key, e.g. {"name":"a"} becomes {"Name":"a"}; if
            // removal throws, the keys stay as they were.
            Set<? extends Map.Entry<String, ?>> entrySet = map.entrySet();
            Iterator<? extends Map.Entry<String, ?>> iterator = entrySet.iterator();
            Map<String, Object> tempMap = new HashMap<String, Object>();
            Map.Entry<String, ?> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                iterator.remove();
                String param = entry.getKey();
                if (param.length() > 0) {
                    // Keys that differ only in the case of their first letter collapse into one
                    // entry, and the one iterated later wins.
                    param = param.substring(0, 1).toUpperCase() + param.substring(1, param.length());
                }
                tempMap.put(param, entry.getValue());
            }
            ((Map<String, Object>) map).putAll(tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String keyValue = null;
        try {
            List<Map.Entry<String, Object>> infoIds = new ArrayList<Map.Entry<String, Object>>((Collection) map.entrySet());

            // 对所有传入的参数按照字段名的ASCII码从小到大排序（字典序）
            Collections.sort(infoIds, new Comparator<Map.Entry<String, Object>>() {

                public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                    // String.compareTo orders by UTF-16 code unit, so upper-case letters sort
                    // before lower-case, e.g. "AB" before "Aa".
                    return (o1.getKey()).toString().compareTo(o2.getKey());
                }
            });
            StringBuilder buf = new StringBuilder();
            for (int i = 0; i < infoIds.size(); i++) {
                if (!TextUtils.isEmpty(infoIds.get(i).getKey())) {
                    String key = infoIds.get(i).getKey();
                    String val = "";
                    if (infoIds.get(i).getValue() != null) {
                        // Collections become JSON arrays, e.g. a list of 1 and 2 gives [1,2];
                        // other values use toString, and null stays an empty string.
                        if (infoIds.get(i).getValue() instanceof Collection<?>) {
                            val = new Gson().toJson(infoIds.get(i).getValue());
                        } else {
                            val = infoIds.get(i).getValue().toString();
                            // Values other than Integer are stored back into the map as their
                            // string form, so the caller's map holds strings for them afterwards.
                            if (!(infoIds.get(i).getValue() instanceof Integer)) {
                                map.remove(infoIds.get(i).getKey());
                                ((Map<String, Object>) map).put(infoIds.get(i).getKey(), val);
                            }
                        }
                    }
                    //进行URLEncode编码
                    if (paramValueIsEncoder) {
                        val = URLEncoder.encode(val, "utf-8");
                    }
                    //拼装成 key=value 并用'&' 以key的ASCII排序分割
                    if (isCapitalKeyString) {
                        // In this mode keys are lower-cased and joined to values with no '=';
                        // getSignature uses the key=value form.
                        buf.append(key.toLowerCase() + val);
                    } else {
                        buf.append(key + "=" + val);
                    }
                    // The '&' goes between entries, not after the last one.
                    if (i < infoIds.size() - 1) {
                        buf.append("&");
                    }
                }
            }
            keyValue = buf.toString();
        } catch (Exception e) {
            // Any exception while sorting or encoding makes the whole result null.
            keyValue = null;
        }
        return keyValue;
    }

    //获取签名
    public static String getSignature(String usercode, String Muuid, String MreKey, Map<String, ?> urlMap) {
        String path = null;
        String content;
        if (urlMap != null) {
            path = formatUrlMap(urlMap, false, false);
            content = path;

        } else {
            // With a null content, the concatenation below yields the text null followed by
            // MreKey.
            content = null;
        }
        content = content + MreKey;
        // Upper-case hex, e.g. a digest starting with bytes 0x0a and 0xff gives "0AFF" at the
        // start.
        return getMD5Str(content, true);
    }
    private static final String ALGORITHM = "MD5";

    public static String getMD5Str(String str, boolean isCapitalKeyString) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance(ALGORITHM);

            messageDigest.reset();

            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            // If MD5 is unavailable the process exits; an UnsupportedEncodingException skips
            // update, so the digest of no input is returned.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();

        StringBuffer md5StrBuff = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            // Values below 0x10 get a leading 0 so each byte adds exactly two characters and the
            // result is 32 long.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        if (isCapitalKeyString) {
            return md5StrBuff.toString().toUpperCase();
        } else {
            return md5StrBuff.toString();
        }
    }

    //获取当前时间
    public static String currentTime() {
        // Adds the stored differenceTime offset to the device clock in milliseconds, then divides
        // by 1000 to get seconds.
        int myTime = (int) ((System.currentTimeMillis() + SharedPreferencesUtil.getLong("SYSTEM", "differenceTime")) / 1000);
        return myTime + "";
    }

    //获取指定长度的随机字母数字串
    public static String getRandomNumber(int len) {
        final String STR_LETTER = "char";
        final String STR_NUMBER = "num";
        String RESULT = "";
        Random random = new Random();
        for (int i = 0; i < len; i++) {
            int temp;
            // temp is 6 to 11, so temp % 6 is 0 only for 6: on average one character in six is a
            // digit and the rest are letters.
            temp = random.nextInt(6) + 6;
            String valueName = temp % 6 >= 1 ? STR_LETTER : STR_NUMBER;
            if (STR_LETTER.equalsIgnoreCase(valueName)) {
                // 97 and 65 are the ASCII codes of 'a' and 'A', so each letter is lower or upper
                // case with equal chance.
                int num = random.nextInt(2) % 2 == 0 ? 97 : 65;
                RESULT += (char) (random.nextInt(26) + num);
            } else if (STR_NUMBER.equalsIgnoreCase(valueName)) {
                RESULT += String.valueOf(random.nextInt(10));
            }
        }
        return RESULT;
    }

    //获取一个6位的随机数
    public static String randoNumber() {


        //随机数产生
        String number;
        double x = Math.random();
        // x lies in [1,10), so x*100000 lies in [100000,1000000) and the cast gives six digits,
        // e.g. 0.5 gives 550000.
        x = x * 9 + 1;
        double numbers = x * 100000;
        number = (int) numbers + "";
        return number;
    }
}
