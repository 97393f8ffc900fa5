/*
 * Turns a JSON string such as 2024-03-01T08:30:00 into a Date in the device time zone for
 * fastjson; an empty or null string gives null, and text that does not match throws an unchecked
 * exception.
 */
package com.example.callperi;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class DateDeserializer implements ObjectDeserializer {
    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldKey) {
        // 获取日期字符串
        String time = parser.lexer.stringVal();
        // Parsing starts at the beginning and ignores trailing text, so fractional seconds such as
        // .123 are dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        try {
            if (!Objects.equals(time, "") && time != null)
                return (T) sdf.parse(time);
            else
                return null;
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }
}
