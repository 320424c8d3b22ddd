/*
 * Relays requests from a view to a BaseModel it creates itself, and relays the model's answers
 * back to that view. Each get method hands this presenter to the model as the callback, so the
 * model's later onSuccess or onFail call arrives here and goes to the view unchanged, tagged with
 * the same URL.
 */
package com.syvovia.library.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.info.BaseModel;

import java.io.File;
import java.util.HashMap;

public class BasePresenter<L, B extends RecyclerView.ViewHolder> implements BaseContract.Presenter {

    /**
     * Set once in the constructor and the target of every callback, so a null view makes onSuccess
     * and onFail throw.
     */
    private BaseContract.View view;
    private BaseModel baseModel;

    public BasePresenter(BaseContract.View baseView) {
        this.view = baseView;
        this.baseModel = new BaseModel();
    }


    @Override
    public void onSuccess(String URL, Object object) {  //承接Model层返回数据并传递给View层显示
        view.onSuccess(URL, object);
    }

    @Override
    public void onFail(String Url) {
        view.onFail(Url);
    }


    public void getData(Context context, String Url, HashMap<String, Object> hashMap, boolean isShowLoading) {
        baseModel.getData(context, Url, hashMap, isShowLoading, this);
    }

    public void getPostData(Context context, String Url, HashMap<String, Object> hashMap, boolean isShowLoading) {
        baseModel.getPostData(context, Url, hashMap, isShowLoading, this);
    }


    public void getPart(Context context, String Url, String key, File file, boolean isShowLoading) {
        baseModel.getPart(context, Url, key, file, this);
    }
}
