package com.zendetia.fjalori.Services.Retrofit;

import com.fasterxml.jackson.annotation.JacksonAnnotation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class JsonMapper  {

    /**
     * Override the default double output to produce a fixed-point string
     * representation like "10971966.61".
     * <p>
     * To do this, we create a custom module with a custom serializer which we then register with the
     * Jackson object mapper.
     *
     * @param object Object to be converted to JSON
     * @return object String JSON
     */
    public String toJson(Object object) throws JsonProcessingException {
        // A new mapper and module are built on each call, so nothing is shared between calls.
        ObjectMapper mapper = new ObjectMapper();

        SimpleModule module =
                new SimpleModule("DoubleModule", new Version(1, 0, 0, null));

        // Every Double goes through MyDoubleSerializer, so it comes out as a quoted string like
        // "10971966.61", not a JSON number.
        module.addSerializer(Double.class, new MyDoubleSerializer());

        mapper.registerModule(module);

        return mapper.writeValueAsString(object);
    }

    /**
     * Put on a field, getter or parameter to give MyDoubleSerializer its DecimalFormat pattern;
     * e.g. "#0.000" writes 1.5 as "1.500".
     */
    @JacksonAnnotation
    @Retention(value = RetentionPolicy.RUNTIME)
    @Target(value = {ElementType.ANNOTATION_TYPE,
            ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    public @interface MyJsonFormat {
        String value();
    }

}
