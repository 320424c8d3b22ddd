/*
 * Shows and edits the signed-in user's profile: nickname, gender, birthday and avatar. initData
 * calls findAppUser, which stores the server record in bean, copies the avatar and nickname into
 * UserConfig's cached user, and fills the views. Each editor (the nickname watcher, the gender
 * radio group, the birthday picker and the photo popup) compares its new value with bean and sets
 * one of four change flags, and setSaveType colours the save button from those flags. Saving needs
 * at least one flag set, a non-blank nickname and a loaded bean. A picked photo is uploaded first
 * and its returned path goes to saveAppUser; without one, saveAppUser("") runs directly, and on
 * success the screen finishes and posts an UPDATE_HEADIMG event.
 */
package com.syvovia.onlineschool.ui.my.activity;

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

import com.evletor.library.api.FileBaseSubscriber;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.User;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.ImageLoaderUtils;
import com.evletor.library.utils.RLog;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.TakingPicturesPopupWindow;
import com.evletor.library.widget.timeselector.TimeSelector;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.MyApi;
import com.syvovia.onlineschool.ui.my.model.FindAppUser;
import com.syvovia.onlineschool.ui.my.model.UploadFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名称：InformationActivity
 * 类描述：个人资料
 */
public class InformationActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ImageView userPhoto;
    private TakingPicturesPopupWindow popupWindow;
    private EditText tickName;
    private TextView tv_time;
    private TextView user_phone;
    private TextView save;
    /**
     * Gender label taken from the checked radio button; stays null until onCheckedChanged runs,
     * and saveAppUser omits it while blank.
     */
    private String sex;
    private RadioGroup radioGroup_gender;

    /**
     * Set only when a photo is picked; whether it is null decides if saving uploads an image
     * first.
     */
    private File file;
    /**
     * Profile loaded by findAppUser; null until that succeeds, and while null every edit counts as
     * a change and saving returns silently.
     */
    private FindAppUser.DataBean.UserBean bean;

    /**
     * The four flags are ORed by setSaveType for the button colour and by the save click to allow
     * saving.
     */
    Boolean nameIsChaged = false;//昵称是否改变
    Boolean genderIsChaged = false;//性别是否改变
    Boolean birthdayIsChaged = false;//生日是否改变
    Boolean headportrait = false;//头像是否改变

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text and the colour of its right-hand text; returning true keeps the
        // title bar shown.
        commonTitleView.setLeftString(R.string.my_perInformation);
        commonTitleView.rightText.setTextColor(getResources().getColor(R.color.mainColor));
        return true;
    }

    /**
     * @方法名称 saveAppUser
     * @功能描述 保存用户信息
     */
    private void saveAppUser(String headPicUrl) {
        // userId and nickName are always sent; birthday, headPicUrl and sex are added only when
        // non-blank, so saveAppUser("") sends no avatar field.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", bean.getId());
        if (!StringUtil.isBlank(tv_time.getText().toString().trim())) {
            params.put("birthday", tv_time.getText().toString().trim());
        }
        if (!StringUtil.isBlank(headPicUrl)) {
            params.put("headPicUrl", headPicUrl);
        }
        params.put("nickName", tickName.getText().toString().trim());
        if (!StringUtil.isBlank(sex)) {
            params.put("sex", sex);
        }
        NovateUtils.getInstance().Post(mContext, "api/user/saveAppUser", params, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(Object it) {
                ToastUtils.Toast(mContext, "保存成功");
                // The screen is closed first, then UPDATE_HEADIMG is posted with a null payload on
                // the default bus.
                finish();
                EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_HEADIMG, null));
            }
        });
    }

    //上传单张图片
    public void upload_file(File mfile) {
        // The part's file name is the current time as yyyyMMdd_HHmmss followed by "file.png".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String name = format.format(new Date());
        // 创建 RequestBody，用于封装 请求RequestBody
        RequestBody requstBody = RequestBody.create(MediaType.parse("image/png"), mfile);
        // MultipartBody.Part，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", name + "file.png", requstBody);
        // Runs the MyApi.uploadUserHeadPic call through the same Novate instance and handles the
        // UploadFile reply below.
        NovateUtils.getInstance().getNovate(this).call(NovateUtils.getInstance().getNovate(this).create(MyApi.class).uploadUserHeadPic(body), new FileBaseSubscriber<UploadFile>(mContext) {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onNext(UploadFile uploadFile) {
                // Code "0" means the upload worked, and only then is the profile saved with the
                // returned absolute path; any other code shows the server message and saves
                // nothing.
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
        save = (TextView) findViewById(R.id.tev_save);
        userPhoto.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        save.setOnClickListener(this);
        radioGroup_gender = (RadioGroup) findViewById(R.id.radioGroup_gender);
        radioGroup_gender.setOnCheckedChangeListener(this);
        // The popup hands back the chosen image path through onReturnPicture, which goes to
        // compressBmpToFile.
        popupWindow = new TakingPicturesPopupWindow(mContext);
        popupWindow.setOnCameraClickListener(new TakingPicturesPopupWindow.onCameraClickListener() {
            @Override
            public void onReturnPicture(String realFilePath) {
                compressBmpToFile(realFilePath);
            }
        });

        // Only afterTextChanged does any work; the other two callbacks are required by
        // TextWatcher.
        tickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text equal to the loaded nickname clears the flag; any other text, or any text
                // before bean is loaded, sets it.
                if (bean != null && editable.toString().equals(bean.getNickName())) {
                    nameIsChaged = false;
                    setSaveType();
                } else {
                    nameIsChaged = true;
                    setSaveType();
                }

            }
        });
    }

    public void setSaveType() {
        // With any flag set the button uses the highlight background and white text; otherwise it
        // uses the grey background and dark text.
        save.setBackgroundColor(nameIsChaged || genderIsChaged || birthdayIsChaged || headportrait ? getResources().getColor(R.color.main_tab_text) : getResources().getColor(R.color.color_eeeeee));
        save.setTextColor(nameIsChaged || genderIsChaged || birthdayIsChaged || headportrait ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333333));
    }

    /**
     * Leaves the image unchanged; a null path is ignored, otherwise the avatar is marked changed,
     * the file is kept for upload and previewed in userPhoto.
     */
    private void compressBmpToFile(String realFilePath) {
        if (realFilePath != null) {
            headportrait = true;
            setSaveType();
            file = new File(realFilePath);
            ImageLoaderUtils.loadUrl(mContext, realFilePath, userPhoto);
            RLog.e("realFilePath", realFilePath);
        }
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_information;
    }

    @Override
    protected void initData() {
        // The profile is loaded once here, and the views are filled when the reply arrives.
        findAppUser();
    }

    /**
     * @方法名称 findAppUser
     * @功能描述 查询用户
     */
    private void findAppUser() {
        // Sent with no parameters.
        HashMap<String, Object> params = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/user/findAppUser", params, false, new NovateUtils.setRequestReturn<FindAppUser>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindAppUser user) {
                // bean is assigned before the views are filled, so the text watcher and radio
                // listener fired by setText and setSex compare against the loaded values and leave
                // their flags false.
                bean = user.getData().getUser();
                User.DataBean user1 = UserConfig.getUser();
                user1.setHeadPicUrl(bean.getHeadPicUrl());
                user1.setNickName(bean.getNickName());
                UserConfig.setUser(user1);
                // An empty avatar URL keeps whatever userPhoto already shows.
                if (!Validate.isEmpty(bean.getHeadPicUrl())) {
                    GlideUtils.loadRoundIMG(mContext, userPhoto, bean.getHeadPicUrl(), 50);
                }
                tickName.setText(bean.getNickName());
                tv_time.setText(bean.getBirthday());
                // Only the masked form of the mobile number is displayed.
                user_phone.setText(StringUtil.getStarMobile(bean.getMobile()));
                // Only "女" selects the female button; any other value, including null, selects
                // male.
                if ("女".equals(bean.getSex())) {
                    setSex(R.id.radioButton_female);
                } else {
                    setSex(R.id.radioButton_male);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too soon after the previous one are ignored.
        if (!ButtonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.userPhoto://头像
                    popupWindow.show(userPhoto, false);
                    break;
                case R.id.tv_time://生日
                    // The picker spans 1980-01-01 00:00 to the current time and returns the chosen
                    // value as text; a value equal to the loaded birthday clears the flag.
                    TimeSelector timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            if (bean != null && time.equals(bean.getBirthday())) {
                                birthdayIsChaged = false;
                                setSaveType();
                            } else {
                                birthdayIsChaged = true;
                                setSaveType();
                            }
                            tv_time.setText(time);
                        }
                    }, "1980-01-01 00:00", StringUtil.getTimeItem("yyyy-MM-dd HH:mm"));
                    // YMD mode limits the picker to year, month and day.
                    timeSelector.setMode(TimeSelector.MODE.YMD);
                    timeSelector.show();
                    timeSelector.setDefaultCurrentTime();
                    break;
                case R.id.tev_save://保存按钮
                    // Save runs only if something changed; otherwise it asks the user to edit
                    // first.
                    if (nameIsChaged || genderIsChaged || birthdayIsChaged || headportrait) {
                        if (StringUtil.isBlank(tickName.getText().toString())) {
                            ToastUtils.Toast(mContext, "请输入昵称");
                            return;
                        }
                        // No profile loaded means no userId to send, so saving stops without a
                        // message.
                        if (bean == null) {
                            return;
                        }
                        // Without a picked photo the profile is saved straight away; with one,
                        // saveAppUser runs only after the upload succeeds.
                        if (file == null) {
                            saveAppUser("");
                        } else {
                            upload_file(file);
                        }
                    } else {
                        ToastUtils.Toast(this, "请修改内容后再保存");
                    }
                    break;
            }
        }
    }

    private void setSex(int id){
        // RadioGroup.check fires onCheckedChanged only when the id differs from the current
        // selection, so sex may stay null if the matching button is already checked.
        radioGroup_gender.check(id);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are also passed to the photo popup so it can continue its camera or
        // gallery request.
        popupWindow.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Convenience launcher; no extras are needed because the screen loads its own data.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InformationActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The button's label text is used as the gender value, so it is what gets compared with
        // bean's sex and sent to the server, e.g. "女".
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
        String text = radioButton.getText().toString();
        if (bean != null && text.equals(bean.getSex())) {
            genderIsChaged = false;
            setSaveType();
        } else {
            genderIsChaged = true;
            setSaveType();
        }
        // Stored even when unchanged, so a later save always sends the current selection.
        sex = text;
    }
}
