/*
 * Declares the callbacks that views, presenters and models exchange. A model fetches by GET, POST
 * or file part and reports to a BasePresenter, while view and presenter share one success and
 * failure pair keyed by the request url. It also holds the reply shape that Gson fills.
 */
package com.syvovia.library.contract;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.syvovia.library.presenter.BasePresenter;

import java.io.File;
import java.util.Map;

/**
 * Contracts of the view, presenter and model layers.
 */
public interface BaseContract {

    interface View {
        void onSuccess(String url, Object object);

        void onFail(String msg);
    }

    interface Presenter {
        void onSuccess(String url, Object object);

        void onFail(String msg);
    }

    interface Model {
        void getData(Context context, String url, Map<String, Object> map, boolean showDialog, BasePresenter presenter);

        void getPostData(Context context, String url, Map<String, Object> map, boolean showDialog, BasePresenter presenter);

        void getPart(Context context, String url, String key, File file, BasePresenter presenter);

        /**
         * A reply {code, msg, data}; data stays raw JSON for the view to parse, a plain value
         * comes as its text.
         */
        class JsonMsgOut {
            public String code;
            public String msg;
            /**
             * Gson applies Data to this field alone, so code and msg parse normally while data is
             * handed to the custom deserializer.
             */
            @JsonAdapter(Data.class)
            public Object data;
        }

        class Data implements JsonDeserializer<Object> {
            @Override
            public Object deserialize(JsonElement e, java.lang.reflect.Type t, JsonDeserializationContext c) {
                // Example: "data":5 becomes the string "5", while "data":{"id":1} stays a
                // JsonElement for later parsing.
                return e.isJsonPrimitive() ? e.getAsString() : e;
            }
        }
    }
}
