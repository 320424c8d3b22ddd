/*
 * Collects a feedback report: a question type chosen from a server-supplied list, a detail text,
 * contact info and up to six images, then posts them together. onCreate binds the views, initView
 * builds the type list and the image grid, init creates the presenter and the detail-text watcher,
 * and getData asks for the type list. The presenter reports back through onSuccess keyed by
 * request tag. Tapping the placeholder tile leads through permission and picker to
 * onActivityResult, which compresses and uploads each new image. Each upload writes the server
 * file path back into its Image, where submitData reads it.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.CommonTitleView;
import com.syvovia.library.baseutils.ImageUtil;
import com.syvovia.library.baseutils.RLog;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.net.FileBaseSubscriber;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.PreViewImageViewActivity;
import com.syvovia.onlineschool.jwadapter.my.SelectedImageAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwapi.MyApi;
import com.syvovia.onlineschool.jwmodel.my.Image;
import com.syvovia.onlineschool.jwmodel.my.UploadFile;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.TDevice;
import com.syvovia.onlineschool.jwwidget.recyclerview.SpaceGridItemDecoration;
import com.kproduce.roundcorners.RoundTextView;
import com.library.flowlayout.FlowLayoutManager;
import com.ruffian.library.widget.RTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements BaseContract.View so the presenter can deliver results to onSuccess and onFail, told
 * apart by the Interface tag passed with each request.
 */
public class MyQucvxbackActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.my_recyclerviewqtype)
    RecyclerView myRecyclerviewqtype;
    @BindView(R.id.id_editor_detail)
    EditText idEditorDetail;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.id_editor_phnoe)
    EditText idEditorPhnoe;
    @BindView(R.id.tev_submit)
    RoundTextView tevSubmit;
    /**
     * Holds the index of the selected chip as well as the chip texts.
     */
    QuestionTypeAdapter questionTypeAdapter;

    @BindView(R.id.rv_selected_image)
    RecyclerView rvSelectedImage;
    /**
     * Replaced with a new instance in onActivityResult; upload callbacks and submitData read image
     * data through whichever instance is current.
     */
    private SelectedImageAdapter mAdapter;
    /**
     * Stays null until init runs, so getData and submitData depend on init having run first.
     */
    BasePresenter basePresenter;

    List<String> listQType = new ArrayList<>();
    /**
     * Image tiles backing the grid; an entry whose path is empty is the "+" tile, kept last while
     * fewer than six images are held.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    /**
     * Request codes that let the result and permission callbacks tell their own requests apart.
     */
    private static final int SELECT_IMAGE_REQUEST = 0x11;
    private static final int PERMISSION_REQUEST_CODE = 0x00;
    /**
     * Sent as feedbackType; it stays empty until the type list loads or a chip is tapped.
     */
    String questionTypeName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_questionfeedback);
        // Binding must come before initView and init, which use the bound fields; init must come
        // before getData because it creates basePresenter.
        ButterKnife.bind(this);
        initView();
        init();
        getData();
    }

    static MyQucvxbackActivity instance;

    public static MyQucvxbackActivity getinStance() {
        if (instance == null) {
            instance = new MyQucvxbackActivity();
        }
        return instance;
    }

    /**
     * 设置标题栏
     *
     * @return 是否显示标题栏
     */
    @Override
    protected boolean isShowTitleView() {
        // Besides returning true, sets the title text and a right-hand action that opens the
        // feedback record screen.
        commonTitleView.setLeftString("意见反馈");
        commonTitleView.setRightString("反馈记录", new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.jump(MyQucvxbackActivity.this, MyFeackRerdActivity.class, -1);
            }
        });
        return true;
    }

    public void initView() {
        // Submit starts disabled and grey; the detail-text watcher in init enables it once the
        // text is non-empty.
        tevSubmit.setEnabled(false);
        tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // Chips wrap in a flow layout with vertical scrolling turned off.
        myRecyclerviewqtype.setLayoutManager(new FlowLayoutManager() {
            /**
             * 禁止垂直滚动
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        questionTypeAdapter = new QuestionTypeAdapter();
        myRecyclerviewqtype.setAdapter(questionTypeAdapter);
        questionTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // setPosition redraws the list so only the tapped chip is highlighted, and the
                    // chip text becomes the type that is submitted.
                    questionTypeAdapter.setPosition(position);
                    questionTypeName = (String) (adapter.getItem(position));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Seed the grid with the placeholder (id -1, empty path), which shows as the add tile.
        Image image = new Image();
        image.setId(-1);
        image.setPath("");
        mSelectImages.add(image);
        // Four columns on a pad, three on a phone.
        if (ActivityUtils.isPad(mContext)) {
            rvSelectedImage.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        } else {
            rvSelectedImage.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        }
        rvSelectedImage.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1.0F)));
        mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
        rvSelectedImage.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new com.syvovia.onlineschool.jwwidget.recyclerview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An empty path marks the add tile and opens the picker. Any other tile opens a
                // preview, with its path passed under "url".
                if ("".equals(mSelectImages.get(position).getPath())) {
                    selectImage();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mSelectImages.get(position).getPath());
                    ActivityUtils.jump(mContext, PreViewImageViewActivity.class, -1, bundle);
                }
            }
        });

    }


    /**
     * 获取数据
     */
    public void getData() {
        // No parameters are needed; the reply arrives in onSuccess under the feedbackType tag.
        HashMap<String, Object> stringMap = new HashMap<>();
        basePresenter.getPostData(this, Interface.feedbackType, stringMap, false);
    }

    /**
     * Copies in 1024-byte chunks until read returns no more bytes; any exception is only logged
     * under "readfile".
     */
    private static void copyfile(File fromFile, File toFile) {
        try {
            FileInputStream fosfrom = new FileInputStream(fromFile);
            FileOutputStream fosto = new FileOutputStream(toFile);
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            fosfrom.close();
            fosto.close();
        } catch (Exception ex) {

            Log.e("readfile", ex.getMessage());
        }
    }

    public void  submitData() {

        // Both fields are trimmed, so text that is only whitespace is sent as an empty string.
        String detail=idEditorDetail.getText().toString().trim();
        String phone=idEditorPhnoe.getText().toString().trim();
        HashMap<String, Object> stringMap = new HashMap<>();
        stringMap.put("feedbackType",questionTypeName);
        stringMap.put("questionContent",detail);
        stringMap.put("contactInfo",phone);
        // Entries 0 to 5 of the adapter's list map to question_img1 to question_img6, each
        // carrying getAbsolutelyFilePath. For example, [A, B, +] sets question_img1, question_img2
        // and question_img3. An image whose upload has not finished has no path set by onNext yet.
        ArrayList<Image> listImg = mAdapter.getData();
        if (listImg.size()>0){
            stringMap.put("question_img1", listImg.get(0).getAbsolutelyFilePath());
        }
        if (listImg.size()>1){
            stringMap.put("question_img2", listImg.get(1).getAbsolutelyFilePath());
        }
        if (listImg.size()>2){
            stringMap.put("question_img3", listImg.get(2).getAbsolutelyFilePath());
        }
        if (listImg.size()>3){
            stringMap.put("question_img4", listImg.get(3).getAbsolutelyFilePath());
        }
        if (listImg.size()>4){
            stringMap.put("question_img5", listImg.get(4).getAbsolutelyFilePath());
        }
        if (listImg.size()>5){
            stringMap.put("question_img6", listImg.get(5).getAbsolutelyFilePath());
        }
        // On success, onSuccess shows a toast and closes the screen.
        basePresenter.getPostData(this, Interface.saveUserFeedback, stringMap, false);

    }

    /**
     * 选择图片
     */
    private void selectImage() {
        // The picker opens directly only when both read and write storage are already granted.
        // Otherwise both are requested, and onRequestPermissionsResult continues.
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED) {
            startActivity();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }
    }

    public void init() {
        // The presenter is created here, which is why getData has to follow init.
        basePresenter = new BasePresenter(this);
        idEditorDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Submit tracks whether any detail text exists, and the counter shows length over
                // 200; for example, 57 characters shows "57/200". Nothing in this watcher limits
                // input to 200.
                if (s.length() == 0) {
                    tevSubmit.setEnabled(false);
                    tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                } else {
                    tevSubmit.setEnabled(true);
                    tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_00B19));

                }
                idEditorDetailFontCount.setText(s.length() + "/200");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //启动图片选择页
    private void startActivity() {
        // A single entry can only be the placeholder, so a fresh empty list is passed and the
        // picker starts with nothing selected. mSelectImages itself keeps the placeholder, so
        // the adapter stays in step with it if the picker is cancelled.
        ArrayList<Image> selectedImages = mSelectImages;
        if (mSelectImages.size() == 1) {
            selectedImages = new ArrayList<>();
        }
        // The picker receives the current selection and a limit of six images.
        Intent intent = new Intent(this, MySeleageActivity.class);
        intent.putParcelableArrayListExtra("selected_images", selectedImages);
        intent.putExtra("MAX_SIZE", 6);
        startActivityForResult(intent, SELECT_IMAGE_REQUEST);
    }

    //权限请求回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the READ_EXTERNAL_STORAGE result, decides whether the picker
        // opens. On denial only a toast is shown.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            //如果请求被取消了，那么结果数组将是空的。
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity();
            } else {
                Toast.makeText(this, "需要您的存储权限!", Toast.LENGTH_SHORT).show();
            }

        }

    }

    //结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and cancelled picks, leave the grid untouched.
        if (resultCode != RESULT_OK || requestCode != SELECT_IMAGE_REQUEST) {
            return;
        }
        if (data == null) {
            return;
        }
        ArrayList<Image> images = data.getParcelableArrayListExtra("EXTRA_RESULT");

        //先清除没路径的项
        if (mSelectImages.size() > 0 && "".equals(mSelectImages.get(mSelectImages.size() - 1).getPath())) {
            mSelectImages.remove(mSelectImages.size() - 1);

        }
        mSelectImages.addAll(images);

        //如果小于6个，添加没有路径的项以展示+号按钮
        if (mSelectImages.size() < 6) {
            Image image = new Image();
            image.setId(-1);
            image.setPath("");
            mSelectImages.add(image);
        }


        // A new adapter is bound to the same list, which is why the click listener has to be
        // attached again below.
        mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
        rvSelectedImage.setAdapter(mAdapter);
        // onActivityResult already runs on the main thread, so this loop runs right away. Only
        // entries with a path but an empty file name are processed, which skips the placeholder
        // and images whose upload already set a file name. The index i is passed through so
        // results land on the matching entry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mSelectImages.size(); i++) {
                    if (!"".equals(mSelectImages.get(i).getPath()) && "".equals(mSelectImages.get(i).getFileName())) {
                        compressBmpToFile(mSelectImages.get(i).getPath(), i);
                    }
                }
            }
        });

        mAdapter.setItemClickListener(new com.syvovia.onlineschool.jwwidget.recyclerview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if ("".equals(mSelectImages.get(position).getPath())) {
                    selectImage();
                } else {
                    Intent intent = new Intent(mContext, PreViewImageViewActivity.class);
                    intent.putExtra("url", mSelectImages.get(position).getPath());
                    startActivity(intent);
                }
            }
        });
    }

    public void compressBmpToFile(String imgPath, int position) {

        if (imgPath != null) {
            // With inJustDecodeBounds, decodeFile reads only the header without loading pixels. An
            // empty MIME type means the file is not a readable image, so it shows a toast and
            // nothing is uploaded.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);
            if (TextUtils.isEmpty(options.outMimeType)) {
                ToastUtils.Toast(mContext, "");
                return;
            }
            // If compression fails, the original file is uploaded instead, so each readable image
            // is uploaded either way.
            ImageUtil.luBanCompress(mContext, imgPath, new ImageUtil.ImageCompressCallBack() {


                @Override
                public void onSucceed(String file) {
                    RLog.e("TakingPicturesPopupWindow", "压缩完成" + file);
                    upload_file(new File(file), position);
                }

                @Override
                public void onFailure(String error) {
                    RLog.e("TakingPicturesPopupWindow", "错误" + error);
                    upload_file(new File(imgPath), position);
                }
            });
        }
    }


    public void upload_file(File file, int position) {
        // The form part is named "file", and its name is a yyyyMMdd_HHmmss timestamp, then the
        // position, then "file.png"; for example, position 2 ends in "2file.png". The media type
        // is always image/png.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
                .format(new Date()) + position + "file.png", RequestBody.create(MediaType.parse("image/png"), file));
        NovateUtils.getInstance().getNovate(this)
                .call(NovateUtils.getInstance().getNovate(this)
                        .create(MyApi.class).uploadUserHeadPic(body), new FileBaseSubscriber<UploadFile>(mContext) {


                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(MyQucvxbackActivity.this.mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(UploadFile uploadFile) {
                        // A code of "0" stores the server file name and absolute path on the entry
                        // at position, which marks it as uploaded for later loops and supplies
                        // submitData. Any other code shows the server message in a toast.
                        if (uploadFile.getCode().equals("0")) {
                            Log.d("tag", "头像上传成功后返回的地址===" + uploadFile.getData().getFileName());
                            mAdapter.getData().get(position).setFileName(uploadFile.getData().getFileName());
                            mAdapter.getData().get(position).setAbsolutelyFilePath(uploadFile.getData().getAbsolutelyFilePath());
                        } else {
                            ToastUtils.Toast(MyQucvxbackActivity.this.mContext, uploadFile.getMsg());
                        }
                    }
                });

    }

    @OnClick({R.id.tev_submit})
    public void onViewClicked(View view) {
        // Fast repeat taps are dropped so a single report is not posted twice.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tev_submit:
                submitData();
                break;
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        if (tag.equals(Interface.feedbackType)) {
            // Round-trips the payload through Gson to read it as a map. feedbackType is a
            // comma-separated string; for example, "A,B,C" gives three chips, with A selected and
            // used as the type. An empty value leaves the list and type unchanged.
            Map<String, Object> dataMap = new Gson().fromJson(
                    new Gson().toJson(data),
                    HashMap.class);
            String dataString = dataMap.get("feedbackType").toString().trim();
            if (!Validate.isEmpty(dataString)) {
                listQType = Arrays.asList(dataString.split(","));
                questionTypeAdapter.replaceData(listQType);
                questionTypeAdapter.setPosition(0);
                questionTypeName=listQType.get(0);
            }
        }else if (tag.equals(Interface.saveUserFeedback)){
            // Saving succeeded, so the screen closes after a toast.
            ToastUtils.Toast(mContext,"提交成功");
            finish();
        }
    }

    /**
     * Failures for either tag leave the screen as it is.
     */
    @Override
    public void onFail(String tag) {

    }

    /**
     * Keeps a single selected index. It starts at 0, so the first chip is highlighted as soon as
     * data appears.
     */
    public class QuestionTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        private int position;

        /**
         * 设置选中项并刷新列表
         */
        public void setPosition(int position) {
            this.position = position;
            // Rebinds every row so that the previously highlighted chip turns back to white.
            notifyDataSetChanged();
        }


        public QuestionTypeAdapter() {
            super(R.layout.item_head_class_schedule);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {


            RTextView textView = (RTextView) helper.getView(R.id.tv_content);

            textView.setText(item);

            // The highlight follows the row's adapter position compared with the stored index, not
            // the chip text.
            if (position == helper.getAdapterPosition()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.main_tab_text));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
                textView.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
            }

        }
    }



}
