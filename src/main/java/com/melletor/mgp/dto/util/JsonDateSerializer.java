package com.melletor.mgp.dto.util;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * Writes a Date as an ISO-8601 text with milliseconds and zone offset, e.g.
 * "2014-01-02T15:04:05.000+01:00", which Jackson and a default Gson both read back.
 */
public class JsonDateSerializer extends JsonSerializer<Date> {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    @Override
    public void serialize(Date date, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // SimpleDateFormat is not thread-safe: one per call.
        gen.writeString(new SimpleDateFormat(DATE_FORMAT).format(date));
    }
}
