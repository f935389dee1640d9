/*
 * greenDAO property converter that stores a ValueBean as a Gson JSON string and reads it back.
 * Null maps to null in both directions.
 */
package com.brabevel.yydoubleclick.Bean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;

public class ValueBean_Converter implements PropertyConverter<ValueBean, String> {
        @Override
        public ValueBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // The TypeToken gives Gson the ValueBean type for parsing. A new Gson is built on each
            // call.
            Type type = new TypeToken<ValueBean>() {
            }.getType();
            return new Gson().fromJson(databaseValue, type);

        }

        @Override
        public String convertToDatabaseValue(ValueBean entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
}
