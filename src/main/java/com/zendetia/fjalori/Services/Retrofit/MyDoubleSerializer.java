/*
 * Jackson serializer that writes Double values as JSON strings using a DecimalFormat pattern, with
 * '.' as decimal separator whatever the locale. Jackson calls createContextual for each property,
 * which picks the pattern from a MyJsonFormat annotation or falls back to "#0.00".
 */
package com.zendetia.fjalori.Services.Retrofit;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyDoubleSerializer extends JsonSerializer<Double> implements ContextualSerializer {

    /**
     * With "#0.00", 1234.5 becomes "1234.50" and 0.125 becomes "0.12" under DecimalFormat's
     * default half-even rounding, and no grouping separator is added.
     */
    DecimalFormat myFormatter;

    /**
     * Private, so custom patterns arrive only through createContextual.
     */
    private MyDoubleSerializer(String format) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setDecimalSeparator('.');
        myFormatter = new DecimalFormat(format, symbols);
    }

    public MyDoubleSerializer() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setDecimalSeparator('.');
        myFormatter = new DecimalFormat("#0.00", symbols);
    }

    @Override
    public void serialize(Double value, JsonGenerator jgen, SerializerProvider provider)
            throws IOException, JsonGenerationException {
        if (value == null)
            jgen.writeNull();
        else {
            try {
                // writeString rather than writeNumber, so the value comes out quoted, e.g. "3.14".
                jgen.writeString(myFormatter.format(value));
            }
            catch (Exception ex)
            {
                System.out.println(ex.getMessage());
            }
        }
    }
    @Override
    public JsonSerializer<Double> createContextual(SerializerProvider serializerProvider, BeanProperty beanProperty) throws JsonMappingException {
        // A root value has no property, so it takes the default pattern.
        JsonMapper.MyJsonFormat format = beanProperty == null ? null : beanProperty.getAnnotation(JsonMapper.MyJsonFormat.class);
    // If the property carries no annotation, Jackson's context annotation lookup is tried next.
    if (format == null && beanProperty != null) {
        format = beanProperty.getContextAnnotation(JsonMapper.MyJsonFormat.class);
    }

    // Each property gets its own serializer instance, default or patterned, so formatters are
    // never shared between properties.
    if (format == null) {
        return new MyDoubleSerializer();
    } else {
        String value = format.value();
        return new MyDoubleSerializer(value);
    }    }

}
