package com.zendetia.fjalori.Services.Retrofit;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes a Double as a JSON number with exactly two decimals, e.g. 3.14159 becomes 3.14.
 * The decimal separator is '.' whatever the device locale, so the number stays valid JSON.
 */
public class CustomDoubleSerializer extends JsonSerializer<Double> {

    @Override
    public void serialize(Double value, JsonGenerator jgen,
                          SerializerProvider provider) throws IOException,
            JsonGenerationException {
        if(value==null)
            jgen.writeNull();
        else {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator('.');
            DecimalFormat formatter = new DecimalFormat("#0.00", symbols);
            jgen.writeNumber(formatter.format(value));
        }
    }
}
