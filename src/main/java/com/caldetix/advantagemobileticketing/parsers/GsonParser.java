package com.caldetix.advantagemobileticketing.parsers;

import com.google.gson.Gson;

/**
 * Reads one server reply into the gson response class that is shaped like it.
 */
public class GsonParser<T> {
    private String json;
    private Class<T> resultClass;

    public GsonParser(String json, Class<T> resultClass) {
        this.json = json;
        this.resultClass = resultClass;
    }

    public T parse() {
        return new Gson().fromJson(json, resultClass);
    }
}
