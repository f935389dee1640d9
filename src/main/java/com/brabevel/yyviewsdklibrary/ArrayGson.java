package com.brabevel.yyviewsdklibrary;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ArrayGson {
    /**
     * JSON 数组转列表，解析失败返回 null
     */
    public <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
