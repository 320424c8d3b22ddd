/*
 * Implements the model layer's requests: getData and getPostData send GET and POST calls through
 * the shared NovateUtils instance and route each reply to the presenter. A reply counts as success
 * only when its code equals the string "0"; the presenter then receives the request URL and the
 * data text, with an empty string substituted when the data is empty. Network errors reach the
 * presenter and are also shown as a toast.
 */
package com.syvovia.library.info;

import android.content.Context;

import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;

import java.io.File;
import java.util.Map;

public class BaseModel implements BaseContract.Model {
    @Override
    public void getData(final Context mContext,final String url, final Map<String, Object> map, boolean showDialog, final BasePresenter presenter) {

        NovateUtils.getInstance().get(mContext, url, map, false, new NovateUtils.setRequestReturn<JsonMsgOut>() {



            @Override
            public void onError(com.tamic.novate.Throwable e) {

                // The presenter is told first, then the same message is toasted.
                presenter.onFail(e.getMessage());
                ToastUtils.Toast(mContext,e.getMessage());
            }

            @Override
            public void onSuccee(JsonMsgOut obj) {

                // "0".equals is null-safe, so a missing code counts as failure. On this path a
                // non-zero code only shows a toast; the presenter receives neither callback,
                // whereas getPostData also calls onFail.
                if (!"0".equals(obj.code)) {

                    ToastUtils.Toast(mContext, Validate.isEmptyOrStrEmpty(obj.msg)?"":obj.msg);
                } else {
                    // The URL is passed back so one presenter serving several requests can tell
                    // which one answered.
                    presenter.onSuccess(url, Validate.isEmptyOrStrEmpty(obj.data)?"":obj.data);
                }
            }

        });
    }

    @Override
    public void getPostData(final Context mContext, final String url, final Map<String, Object> map, boolean showDialog, final BasePresenter presenter) {

        // Unlike getData, the caller's showDialog flag is passed through to the request.
        NovateUtils.getInstance().Post(mContext, url, map, showDialog, new NovateUtils.setRequestReturn<JsonMsgOut>() {

            @Override
            public void onError(com.tamic.novate.Throwable e) {
               presenter.onFail(e.getMessage());
                ToastUtils.Toast(mContext,e.getMessage());
            }

            @Override
            public void onSuccee(JsonMsgOut obj) {
                if (!"0".equals(obj.code)) {
                    ToastUtils.Toast(mContext,Validate.isEmptyOrStrEmpty(obj.msg)?"":obj.msg);
                    presenter.onFail(Validate.isEmptyOrStrEmpty(obj.msg)?"":obj.msg);
                } else {
                    presenter.onSuccess(url, Validate.isEmptyOrStrEmpty(obj.data)?"":obj.data);

                }
            }
        });

    }

    @Override
    public void getPart(Context mContext, final String url, String imgurl, File file, final BasePresenter presenter) {
        NovateUtils.getInstance();
        // Only imgurl and file reach the upload call; nothing is reported to the presenter from
        // here.
        NovateUtils.getPart(imgurl, file);

    }


}
