/*
 * Turns JSON text into an instance of the given class through one reused Jackson ObjectMapper.
 */
package com.obrator.support;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonService {

    private final ObjectMapper mapper = new ObjectMapper();

    public <T> T readValue(String json, Class<T> type) throws Exception {
        return mapper.readValue(json, type);
    }
}
