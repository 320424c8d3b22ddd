/*
 * Lets the user edit their profile (nickname, gender, birthday and avatar) and saves it to the
 * server. findAppUser runs from initData and fills the views and the server copy in bean. Four
 * change flags compare each edit against bean, and setSaveType colours the save button from them.
 * On save, a newly picked photo is uploaded first and its returned path goes to saveAppUser; with
 * no photo, saveAppUser runs at once. A successful save closes the screen and posts an
 * UPDATE_HEADIMG event.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.ImageLoaderUtils;
import com.syvovia.library.baseutils.RLog;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.FileBaseSubscriber;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.User;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.TakingPicturesPopupWindow;
import com.syvovia.library.view.timeselector.TimeSelector;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwapi.MyApi;
import com.syvovia.onlineschool.jwmodel.my.MyFinpKUser;
import com.syvovia.onlineschool.jwmodel.my.UploadFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MyInftionActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ImageView userPhoto;
    private TakingPicturesPopupWindow popupWindow;
    private EditText tickName;
    private TextView tv_time;
    private RadioGroup radioGroup_gender;
    private TextView user_phone;
    private TextView save;
    /**
     * Set only when a photo comes back from the picture popup; a non-null value makes the save
     * button upload it before saving the profile.
     */
    private File file;
    /**
     * The profile as last loaded from the server, null until findAppUser succeeds; the change
     * checks count any edit as unchanged while it is null.
     */
    private MyFinpKUser.DataBean.UserBean bean;
    /**
     * Holds the label text of the checked gender radio button, not an id; saveAppUser sends this
     * text as is.
     */
    private String sex;

    /**
     * Sets the title text and the colour of the right-hand title text, and returns true so the
     * title bar is shown.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString(R.string.my_perInformation);
        commonTitleView.rightText.setTextColor(getResources().getColor(R.color.mainColor));
        return true;
    }

    // 名字修改
    Boolean nameIsChaged=false;
    // 性别修改
    Boolean genderIsChaged=false;
    // 生日修改
    Boolean birthdayIsChaged=false;
    // 头像修改
    Boolean headportrait=false;
    /**
     * Builds the save request from the current view contents, not from the change flags, so every
     * field is sent whether or not it was edited. Birthday, headPicUrl and sex are left out when
     * blank, while nickName is always sent; passing "" therefore saves without touching the
     * avatar.
     */
    private void saveAppUser(String headPicUrl) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", bean.getId());
        if(!StringUtil.isBlank(tv_time.getText().toString().trim())){
            map.put("birthday", tv_time.getText().toString().trim());}
        if(!StringUtil.isBlank(headPicUrl)){
            map.put("headPicUrl",headPicUrl);}
        map.put("nickName", tickName.getText().toString().trim());
        if(!StringUtil.isBlank(sex)){
        map.put("sex", sex);}

        NovateUtils.getInstance().Post(mContext, "api/user/saveAppUser", map, false,
                new NovateUtils.setRequestReturn<Object>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccee(Object data) {
                        ToastUtils.Toast(mContext, "保存成功");
                        // The screen finishes before the event is posted, so listeners such as the
                        // profile summary can refresh the avatar and nickname after this activity
                        // closes.
                        finish();
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_HEADIMG,null));
                    }
                });
    }


    /**
     * Uploads the chosen image as a multipart "file" part typed image/png, then chains into
     * saveAppUser with the server path. Nothing is saved if the upload fails or returns a non-zero
     * code.
     */
    public void upload_file(File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);
        // Builds the upload file name from the current time plus the suffix "file.png", giving a
        // name like yyyyMMdd_HHmmssfile.png; this does not depend on the original file name.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.CHINA).format(new Date());
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", fileName + "file.png" , requestFile);
        NovateUtils.getInstance().getNovate(this).call(NovateUtils.getInstance().getNovate(this).
                create(MyApi.class).
                uploadUserHeadPic(body), new FileBaseSubscriber<UploadFile>(mContext) {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onNext(UploadFile uploadFile) {

                // Only code "0" counts as success; any other code shows the server's message and
                // stops the save.
                if (uploadFile.getCode().equals("0")) {
                    RLog.d("KeHuo", "头像上传成功后返回的地址===" + uploadFile.getData().getAbsolutelyFilePath());
                    saveAppUser(uploadFile.getData().getAbsolutelyFilePath());
                } else {
                    ToastUtils.Toast(mContext, uploadFile.getMsg());
                }
            }
        });
    }




    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {

        userPhoto = (ImageView) findViewById(R.id.userPhoto);
        tickName = (EditText) findViewById(R.id.tickName);
        tv_time = (TextView) findViewById(R.id.tv_time);
        user_phone = (TextView) findViewById(R.id.user_phone);
        save = findViewById(R.id.tev_save);


        userPhoto.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        save.setOnClickListener(this);

        radioGroup_gender=findViewById(R.id.radioGroup_gender);

        radioGroup_gender.setOnCheckedChangeListener(this);
        // The popup handles camera and gallery choice and hands back a file path, which
        // compressBmpToFile records and previews.
        popupWindow = new TakingPicturesPopupWindow(mContext);
        popupWindow.setOnCameraClickListener(new TakingPicturesPopupWindow.onCameraClickListener() {
            @Override
            public void onReturnPicture(String path) {
                compressBmpToFile(path);
            }
        });

        tickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag is cleared when the text matches the loaded nickname again. Text set by
                // findAppUser itself therefore does not count as an edit, because bean is assigned
                // before that setText.
                if(bean == null || s.toString().equals(bean.getNickName())){
                    nameIsChaged=false;
                    setSaveType();

                }else{
                    nameIsChaged=true;
                    setSaveType();
                }
            }
        });
    }
    /**
     * Shows a grey button with dark text while all four flags are false, and the highlighted
     * colours with white text once any one is true. This changes only the look; onClick does the
     * real check.
     */
    public void setSaveType(){
        save.setBackgroundColor((!nameIsChaged&&!genderIsChaged&&!birthdayIsChaged&&!headportrait)? getResources().getColor(R.color.color_eeeeee): getResources().getColor(R.color.main_tab_text));
        save.setTextColor( (!nameIsChaged&&!genderIsChaged&&!birthdayIsChaged&&!headportrait)? getResources().getColor(R.color.color_333333): getResources().getColor(R.color.white));

    }

    /**
     * 全角转半角算法
     * @param input 需要转换的字符串
     * @return 转换后的字符串
     */
    public String ToDBC(String input) {
        // Converts full-width characters to ASCII. The ideographic space 12288 becomes a normal
        // space 32, and characters from 65281 to 65374 are shifted down by 65248; for example,
        // full-width 'Ａ' (65313) becomes 65 ('A'). All other characters stay as they are.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


    /**
     * Does not change the image; it records the path as the file to upload, marks the avatar as
     * changed and shows a preview. A null path, for example when picking is cancelled, changes
     * nothing.
     */
    private void compressBmpToFile(String realFilePath) {

        if (realFilePath != null) {
            headportrait=true;
            setSaveType();
            file = new File(realFilePath);
            ImageLoaderUtils.loadUrl(mContext,realFilePath,userPhoto);
            RLog.e("realFilePath", realFilePath);

        }
    }

    @Override
    protected void initData() {
        findAppUser();
    }

    /**
     * Sends an empty parameter map, so the server picks the user from the session.
     */
    private void findAppUser() {
        HashMap<String, Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/user/findAppUser", map, false,
                new NovateUtils.setRequestReturn<MyFinpKUser>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccee(MyFinpKUser data) {
                        // bean must be assigned before the views are filled, because setText and
                        // setSex fire the listeners that compare against it.
                        bean = data.getData().getUser();
                        // Copies the avatar and nickname into the locally stored user, so other
                        // screens show the server's values.
                        User.DataBean user = UserConfig.getUser();
                        user.setHeadPicUrl(bean.getHeadPicUrl());
                        user.setNickName(bean.getNickName());
                        UserConfig.setUser(user);
                        if(!Validate.isEmpty(bean.getHeadPicUrl())){
                            GlideUtils.loadRoundIMG(mContext,userPhoto,bean.getHeadPicUrl(),50);}
                        tickName.setText(bean.getNickName());
                        tv_time.setText(bean.getBirthday());
                        user_phone.setText(StringUtil.getStarMobile(bean.getMobile()));
                        // Only the exact stored value "女" selects the female button; any other
                        // value, including null, selects the male button. This check also fires
                        // onCheckedChanged, which sets sex.
                        if("女".equals(bean.getSex())){
                            setSex(R.id.radioButton_female);
                        }else{
                            setSex(R.id.radioButton_male);
                        }
                    }
                });
    }

    /**
     * True only when obj is non-null and its toString() is non-empty; for example "" gives false
     * and 0 gives true.
     */
    public static boolean isNotEmptyAndStrNotEmptyok(Object obj){
        if (obj != null && obj.toString().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too soon after the previous one are ignored, which keeps double taps
        // from opening two pickers or sending two saves.
        if (!ButtonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.tv_time:
                    // Offers dates from 1980-01-01 up to the current time, shown in year-month-day
                    // mode. The chosen string is compared with the loaded birthday to set the
                    // change flag, then written into tv_time.
                    TimeSelector timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            if(bean == null || time.equals(bean.getBirthday())){
                                birthdayIsChaged=false;
                                setSaveType();
                            }else { birthdayIsChaged=true;
                            setSaveType();}
                            tv_time.setText(time);
                        }
                    }, "1980-01-01 00:00", StringUtil.getTimeItem("yyyy-MM-dd HH:mm"));
                    timeSelector.setMode(TimeSelector.MODE.YMD);
                    timeSelector.show();
                    timeSelector.setDefaultCurrentTime();

                    break;
                case R.id.userPhoto:
                    popupWindow.show(userPhoto, false);
                    break;
                case R.id.tev_save:
                          // Saving needs at least one change and a non-blank nickname. A photo is
                          // uploaded first, and the profile is saved after a successful upload.
                          if(!nameIsChaged&&!genderIsChaged&&!birthdayIsChaged&&!headportrait){
                            ToastUtils.Toast(this,"请修改内容后再保存");
                          }else{
                              if(StringUtil.isBlank(tickName.getText().toString())){
                                  ToastUtils.Toast(mContext,"请输入昵称");
                                  return;}
                              // Without a loaded profile there is no userId to send, so the save
                              // is dropped without a message.
                              if (bean == null) {
                                  return;
                              }
                              if (file==null){saveAppUser("");}else {
                                  upload_file(file);}
                          }

                    break;

            }
        }


    }

    private void setSex(int radioButton_female) {
        radioGroup_gender.check(radioButton_female);
    }

    /**
     * Passes permission results to the popup, so a camera or storage request started from the
     * popup can go on once the user answers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        popupWindow.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void startActivity(Context mContext){
        mContext.startActivity(new Intent(mContext,MyInftionActivity.class));
    }


    @Override
    protected int setLayoutRes() {
        return R.layout.activity_information;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Records the checked button's label and sets the gender flag by comparing it with the
        // loaded sex. This runs for the initial setSex call as well as for user taps, so sex is
        // set as soon as the profile loads.
        RadioButton childAt = group.findViewById(checkedId);
        String s =childAt.getText().toString();
        if(bean == null || s.equals(bean.getSex())){
            genderIsChaged=false;
            setSaveType();
        }else {
            genderIsChaged=true;
        setSaveType();
        }

        sex=s;
    }
}
