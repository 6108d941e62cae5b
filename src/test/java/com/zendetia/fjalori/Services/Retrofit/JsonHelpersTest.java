/*
 * Plain JVM tests of the JSON helpers in the Retrofit package. Prices and Total are fixture beans.
 * JsonMapper.toJson is expected to write every Double as a quoted string with two decimals unless
 * the field carries MyJsonFormat. CustomDoubleSerializer, attached through Jackson's
 * @JsonSerialize, writes an unquoted number with two decimals.
 */
package com.zendetia.fjalori.Services.Retrofit;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.junit.Test;

import java.util.Locale;

/** Plain JUnit: the JSON helpers need no Android. */
public class JsonHelpersTest {

    public static class Prices {
        public Double price = 1234.567;
        /**
         * With the pattern #0.000, 1.5 is written as "1.500", while the unannotated price 1234.567
         * rounds to "1234.57".
         */
        @JsonMapper.MyJsonFormat("#0.000")
        public Double rate = 1.5;
    }

    public static class Total {
        @JsonSerialize(using = CustomDoubleSerializer.class)
        public Double total = 3.14159;
    }

    @Test
    public void toJsonWritesDoublesAsTwoDecimalStringsUnlessMyJsonFormatSetsAnotherPattern() throws Exception {
        assertEquals("{\"price\":\"1234.57\",\"rate\":\"1.500\"}", new JsonMapper().toJson(new Prices()));
        // A Double at the root has no property to read a pattern from.
        assertEquals("\"3.14\"", new JsonMapper().toJson(3.14159));
    }

    @Test
    public void customDoubleSerializerWritesTwoDecimalNumbers() throws Exception {
        assertEquals("{\"total\":3.14}", new ObjectMapper().writeValueAsString(new Total()));
        // A locale with a decimal comma still writes a JSON number.
        Locale locale = Locale.getDefault();
        // The German locale formats decimals with a comma, which would turn 3.14 into 3,14. The
        // finally block restores the default so later tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("{\"total\":3.14}", new ObjectMapper().writeValueAsString(new Total()));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
