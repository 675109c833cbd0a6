/*
 * Saves the user's language choice as an int in preferences and turns it back into a Locale
 * applied to a Context's resources. The stored int selects a LangList entry; the system-default
 * entry resolves to a language and country saved earlier by saveSystemDefault or
 * saveNewConfigLocale, falling back to the JVM default. updateResources returns a Context
 * configured with that locale, while setApplicationLanguage changes the application's own
 * resources in place.
 */
package com.talvira.lib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.talvira.lib.cache.PreferencesManager;

import java.util.Locale;

public class LangUtils {

    public static final String LANG_TYPE = "language_type";
    private static final String LANG_DEFAULT = "default_lang";
    private static final String LANG_COUNTRY = "default_country";

    /**
     * Reads the saved choice and returns a Context whose resources use its locale.
     */
    public static Context setLang(Context context) {
        LangList mSelectLang = getSavedLocale();
        return updateResources(context, mSelectLang.toLocale());
    }

    public static void saveSystemDefault() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above the first entry of the system locale list is saved.
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        PreferencesManager.putString(LANG_DEFAULT, locale.getLanguage());
        PreferencesManager.putString(LANG_COUNTRY, locale.getCountry());
    }

    public static void saveNewConfigLocale(Locale locale) {
        PreferencesManager.putString(LANG_DEFAULT, locale.getLanguage());
        PreferencesManager.putString(LANG_COUNTRY, locale.getCountry());
    }

    public static Context updateResources(Context context, Locale locale) {
        // The JVM default locale changes as a side effect for the whole process.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            // On API 17 and above the original context is left unchanged and a new configured
            // context is returned; older versions change the existing resources and return the
            // same context.
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return context;
    }

    public static void setApplicationLanguage(Context context, Locale locale) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // This edits the live configuration object of the application resources rather than a
        // copy.
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        // On API 24 and above the locale list and the default locale are also replaced.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(config);
            Locale.setDefault(locale);
        }
        resources.updateConfiguration(config,dm);
    }

    public static void saveLangType(LangList langList) {
        PreferencesManager.putInt(LANG_TYPE, langList.getType());
    }

    /**
     * 获取已保存的语言设置
     */

    public static LangList getSavedLocale() {
        // Any stored value other than 1 to 5, including an absent one, maps to SYSTEM_DEFAULT.
        int type = PreferencesManager.getInt(LANG_TYPE);
        switch (type) {
            case 1:
                return LangList.SIMPLE_CH;
            case 2:
                return LangList.TW;
            case 3:
                return LangList.HK;
            case 4:
                return LangList.ENGLISH;
            case 5:
                return LangList.KO;
            default:
                return LangList.SYSTEM_DEFAULT;
        }
    }


    public enum LangList {
        /**
         * The type ints are what saveLangType writes and getSavedLocale reads back, so changing
         * them changes how stored choices are read.
         */
        SYSTEM_DEFAULT(0), //系统默认
        SIMPLE_CH(1, Locale.SIMPLIFIED_CHINESE),  //简体中文
        TW(2, Locale.TRADITIONAL_CHINESE),  //繁體中文
        HK(3, new Locale("zh", "HK")),
        ENGLISH(4, new Locale("en", "US")), //ENGLISH
        KO(5, new Locale("ko", "KR")), //한국어
        ;

        private int type;
        private Locale locale;

        LangList(int type) {
            this.type = type;
        }

        LangList(int type, Locale locale) {
            this.type = type;
            this.locale = locale;
        }

        public int getType() {
            return type;
        }

        public Locale toLocale() {
            Locale loc;
            // Type 0 builds its locale from the saved language and country, for example "en" and
            // "GB" give en_GB; with no saved language the JVM default is used.
            if (this.type == 0) {
                String lang = PreferencesManager.getString(LANG_DEFAULT);
                String country = PreferencesManager.getString(LANG_COUNTRY);
                if (!TextUtils.isEmpty(lang)) {
                    loc = new Locale(lang, country);
                } else {
                    loc = Locale.getDefault();
                }
            } else {
                // Entries built without a locale fall back to the JVM default.
                loc = locale == null ? Locale.getDefault() : locale;
            }
            return loc;
        }
    }
}
