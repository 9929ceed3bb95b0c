package com.obrator.support;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonService {

    private final ObjectMapper mapper = new ObjectMapper();

    public Object readValue(String json, Class type) throws Exception {
        return mapper.readValue(json, type);
    }
}
