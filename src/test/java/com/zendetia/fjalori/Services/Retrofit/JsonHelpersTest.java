package com.zendetia.fjalori.Services.Retrofit;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.junit.Test;

/** Plain JUnit: the JSON helpers need no Android. */
public class JsonHelpersTest {

    public static class Prices {
        public Double price = 1234.567;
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
    }

    @Test
    public void customDoubleSerializerWritesTwoDecimalNumbers() throws Exception {
        assertEquals("{\"total\":3.14}", new ObjectMapper().writeValueAsString(new Total()));
    }
}
