/*
 * Declares a Retrofit call that uploads the user's head picture as a single multipart part and
 * emits the server's UploadFile reply as an RxJava Observable.
 */
package com.syvovia.onlineschool.jwapi;

import com.syvovia.onlineschool.jwmodel.my.UploadFile;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface MyApi {


    /**
     * 上传用户头像
     */
    @Multipart
    @POST("api/user/uploadUserHeadPic")
    Observable<UploadFile> uploadUserHeadPic(@Part MultipartBody.Part image);

}
