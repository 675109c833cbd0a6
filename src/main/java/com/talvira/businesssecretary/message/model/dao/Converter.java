/*
 * Room uses these two @TypeConverter methods to store a List<Msg> field as a single JSON text
 * column and to rebuild the list when a row is read back.
 */
package com.talvira.businesssecretary.message.model.dao;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvira.businesssecretary.message.model.bean.Msg;
import com.talvira.lib.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 实体类中关联的消息列表与 json 字符串互相转化
 */
public class Converter {
  @TypeConverter
  public static List<Msg> revert(String value) {
    // The anonymous TypeToken subclass keeps the generic List<Msg> type at runtime, which a plain
    // List.class could not express.
    Type listType = new TypeToken<List<Msg>>(){}.getType();
    return GsonUtils.changeGsonToList(value,listType);
  }

  @TypeConverter
  public static String converter(List<Msg> list) {
    Gson gson = new Gson();
    return gson.toJson(list);
  }
}
