/*
 * Binds GsonParser to ProcessCardResult, so parse() reads the JSON string as that type.
 */
package com.caldetix.advantagemobileticketing.parsers;

import com.caldetix.advantagemobileticketing.activity.gson.response.ProcessCardResult;

public class ProcessCardResultParser extends GsonParser<ProcessCardResult> {
    public ProcessCardResultParser(String json) {
        super(json, ProcessCardResult.class);
    }
}
