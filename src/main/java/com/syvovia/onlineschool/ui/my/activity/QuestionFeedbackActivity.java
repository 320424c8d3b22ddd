/*
 * Collects one feedback submission: a question type chosen from a server-supplied list, a detail
 * text, contact info and up to six images. On create it sets up the type chips and the image grid,
 * then requests the type list; onSuccess splits the returned comma-separated string into chips and
 * preselects the first. Adding images passes a storage-permission check, opens a picker, and each
 * returned image is compressed and uploaded, with the server path written back onto the list entry
 * at the same index. Submitting posts the type, text, contact and those uploaded paths, then
 * closes the screen on success.
 */
package com.syvovia.onlineschool.ui.my.activity;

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
import com.evletor.library.api.FileBaseSubscriber;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.CommonTitleView;
import com.evletor.library.utils.ImageUtil;
import com.evletor.library.utils.RLog;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.api.MyApi;
import com.syvovia.onlineschool.ui.PreViewImageViewActivity;
import com.syvovia.onlineschool.ui.my.adaper.SelectedImageAdapter;
import com.syvovia.onlineschool.ui.my.model.Image;
import com.syvovia.onlineschool.ui.my.model.UploadFile;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.TDevice;
import com.syvovia.onlineschool.widget.recyclerview.OnItemClickListener;
import com.syvovia.onlineschool.widget.recyclerview.SpaceGridItemDecoration;
import com.kproduce.roundcorners.RoundTextView;
import com.library.flowlayout.FlowLayoutManager;
import com.ruffian.library.widget.RTextView;

import java.io.File;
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
 * Presenter results for both requests arrive in onSuccess, told apart by the request URL passed as
 * the tag.
 */
public class QuestionFeedbackActivity extends BaseActivity1 implements BaseContract.View {
    @BindView(R.id.id_editor_phnoe)
    EditText idEditorPhnoe;
    @BindView(R.id.id_editor_detail)
    EditText idEditorDetail;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.my_recyclerviewqtype)
    RecyclerView myRecyclerviewqtype;
    @BindView(R.id.rv_selected_image)
    RecyclerView rvSelectedImage;
    @BindView(R.id.tev_submit)
    RoundTextView tevSubmit;
    /**
     * Question type names from the server; replaced as a whole when the type list arrives.
     */
    List<String> listQType = new ArrayList<>();
    QuestionTypeAdapter questionTypeAdapter;
    private SelectedImageAdapter mAdapter;
    /**
     * Selected images plus, while there are fewer than six, a trailing placeholder with id -1 and
     * an empty path, which the grid shows as the add button.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    private static final int SELECT_IMAGE_REQUEST = 0x11;
    private static final int PERMISSION_REQUEST_CODE = 0;
    static QuestionFeedbackActivity instance;
    /**
     * Sent as feedbackType; stays empty until the type list arrives or a chip is tapped.
     */
    String questionTypeName = "";

    public static QuestionFeedbackActivity getinStance() {
        if (instance == null) {
            instance = new QuestionFeedbackActivity();
        }
        return instance;
    }

    /**
     * Order matters: views must be bound before initView uses them, and init creates basePresenter
     * before getData calls it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_questionfeedback);
        ButterKnife.bind(this);
        initView();
        init();
        getData();
    }

    /**
     * The right-hand title action opens the feedback record list; returning true keeps the base
     * title bar visible.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setRightString("反馈记录", new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.jump(QuestionFeedbackActivity.this, FeedbackRecordActivity.class, -1);
            }
        });
        commonTitleView.setLeftString("意见反馈");
        return true;
    }

    public void initView() {
        // Submit starts disabled and grey; only the detail text watcher in init enables it.
        tevSubmit.setEnabled(false);
        tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // Vertical scrolling is turned off so the chips wrap in place instead of scrolling inside
        // the page.
        myRecyclerviewqtype.setLayoutManager(new FlowLayoutManager() {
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
                // setPosition repaints the highlight, and the tapped chip's text becomes the type
                // to submit.
                try {
                    questionTypeAdapter.setPosition(position);
                    questionTypeName = (String) adapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Seeds the placeholder, so an empty form shows just the add button.
        Image image = new Image();
        image.setId(-1);
        image.setPath("");
        mSelectImages.add(image);
        // Four columns on a pad, three otherwise.
        if (ActivityUtils.isPad(mContext)) {
            rvSelectedImage.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        } else {
            rvSelectedImage.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        }
        rvSelectedImage.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
        rvSelectedImage.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int pos) {
                // An empty path marks the placeholder and opens the picker; a real image opens the
                // preview with its path under "url".
                if ("".equals(mSelectImages.get(pos).getPath())) {
                    selectImage();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mSelectImages.get(pos).getPath());
                    ActivityUtils.jump(mContext, PreViewImageViewActivity.class, -1, bundle);
                }
            }
        });
    }

    BasePresenter basePresenter;

    /**
     * Sends no parameters; the result comes back in onSuccess under the feedbackType tag.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        basePresenter.getPostData(this, BaseUrl.feedbackType, map, false);
    }

    public void submitData() {
        String s = idEditorDetail.getText().toString().trim();
        String sPhone = idEditorPhnoe.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedbackType", questionTypeName);
        map.put("questionContent", s);
        map.put("contactInfo", sPhone);
        // Each index up to 5 maps to question_img1..question_img6 and sends the absolute path that
        // upload_file stored after that image's upload succeeded. For two images plus the trailing
        // placeholder the size is 3, so img1 to img3 are set and the third value is read from the
        // placeholder.
        List<Image> izs = mAdapter.getData();
        if (izs.size() > 0) {
            map.put("question_img1", izs.get(0).getAbsolutelyFilePath());
        }
        if (izs.size() > 1) {
            map.put("question_img2", izs.get(1).getAbsolutelyFilePath());
        }
        if (izs.size() > 2) {
            map.put("question_img3", izs.get(2).getAbsolutelyFilePath());
        }
        if (izs.size() > 3) {
            map.put("question_img4", izs.get(3).getAbsolutelyFilePath());
        }
        if (izs.size() > 4) {
            map.put("question_img5", izs.get(4).getAbsolutelyFilePath());
        }
        if (izs.size() > 5) {
            map.put("question_img6", izs.get(5).getAbsolutelyFilePath());
        }
        // On success onSuccess shows a toast and finishes the activity.
        basePresenter.getPostData(this, BaseUrl.saveUserFeedback, map, false);

    }


    /**
     * Both read and write storage must be granted to go straight to the picker; otherwise both are
     * requested and the answer arrives in onRequestPermissionsResult.
     */
    private void selectImage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    public void init() {
        // Must run before getData, which uses this presenter.
        basePresenter = new BasePresenter<>(this);
        idEditorDetail.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text disables and greys the button; any character, including a space,
                // enables it. The 200 is only the displayed limit, and nothing here caps the
                // length.
                if (s.length() == 0) {
                    tevSubmit.setEnabled(false);
                    tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                } else {
                    tevSubmit.setEnabled(true);
                    tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_00B19));
                }
                idEditorDetailFontCount.setText(s.length() + "/" + 200);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * This private no-arg overload opens the picker, unlike the framework startActivity(Intent)
     * used in the preview click handler.
     */
    private void startActivity() {
        Intent intent = new Intent(this, SelectImageActivity.class);
        // A size of 1 means only the placeholder is there, so the picker gets an empty
        // preselection; otherwise it gets the whole list.
        if (mSelectImages.size() == 1) {
            intent.putParcelableArrayListExtra("selected_images", new ArrayList<Image>());
        } else {
            intent.putParcelableArrayListExtra("selected_images", mSelectImages);
        }

        // Six matches the grid cap kept by onActivityResult.
        intent.putExtra("MAX_SIZE", 6);
        startActivityForResult(intent, SELECT_IMAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first result, read storage, is checked. On denial the request is made
                // again only while the system can still show it, and a toast explains why.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                    }
                    Toast.makeText(this, "需要您的存储权限!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result with data is handled; any other result leaves the list
        // unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == SELECT_IMAGE_REQUEST && data != null) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("EXTRA_RESULT");
                if (mSelectImages.size() > 0) {
                    // Drops the placeholder so new images are appended after the real ones.
                    // Example: two images plus the placeholder make 3 entries; if the picker
                    // returns 3, removal gives 2, adding gives 5, and since 5 < 6 a new
                    // placeholder makes 6.
                    if ("".equals(mSelectImages.get(mSelectImages.size() - 1).getPath())) {
                        mSelectImages.remove(mSelectImages.size() - 1);
                    }
                }
                mSelectImages.addAll(images);
                if (mSelectImages.size() < 6) {
                    Image image = new Image();
                    image.setId(-1);
                    image.setPath("");
                    mSelectImages.add(image);
                }
                // A new adapter replaces the old one, so the click listener has to be attached
                // again below.
                mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
                rvSelectedImage.setAdapter(mAdapter);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only entries with a path and an empty fileName are processed; fileName
                        // is set only after a successful upload, so already uploaded images are
                        // skipped. The index i is passed along so the result is written back to
                        // the same slot.
                        for (int i = 0; i < mSelectImages.size(); i++) {
                            if (!"".equals(mSelectImages.get(i).getPath())) {
                                if ("".equals(mSelectImages.get(i).getFileName())) {
                                    //压缩图片
                                    compressBmpToFile(mSelectImages.get(i).getPath(), i);

                                }
                            }
                        }
                    }
                });
                mAdapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        if ("".equals(mSelectImages.get(pos).getPath())) {
                            selectImage();
                        } else {
                            Intent intent = new Intent(mContext, PreViewImageViewActivity.class);
                            intent.putExtra("url", mSelectImages.get(pos).getPath());
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * 压缩图片之后上传文件
     *
     * @param filePath
     */
    public void compressBmpToFile(String filePath, int j) {
        // A bounds-only decode reads the image header without loading pixels; a file with no MIME
        // type is reported and never uploaded.
        if (filePath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            String type = options.outMimeType;
            if (TextUtils.isEmpty(type)) {
                ToastUtils.Toast(mContext, "");
                return;
            }

            // Both callbacks upload: success sends the compressed file, failure falls back to the
            // original filePath. Both keep the grid index j.
            ImageUtil.luBanCompress(mContext, filePath, new ImageUtil.ImageCompressCallBack() {
                @Override
                public void onSucceed(String filePath) {
                    RLog.e("TakingPicturesPopupWindow", "压缩完成" + filePath);
                    upload_file(new File(filePath), j);
                }

                @Override
                public void onFailure(String error) {
                    RLog.e("TakingPicturesPopupWindow", "错误" + error);
                    upload_file(new File(filePath), j);
                }
            });
        }
    }

    /**
     * 上传图片
     *
     * @param file 压缩后的图片
     */
    public void upload_file(File file, int j) {

        // The part name is the current time in yyyyMMdd_HHmmss, then the index, then "file.png",
        // so images uploaded in the same second still get distinct names. Every file is labelled
        // image/png.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",
                dateFormat.format(new Date()) + j + "file.png",
                RequestBody.create(MediaType.parse("image/png"), file));

        NovateUtils.getInstance().getNovate(this).call(NovateUtils.getInstance()
                        .getNovate(this).create(MyApi.class).uploadUserHeadPic(body),
                new FileBaseSubscriber<UploadFile>(mContext) {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(UploadFile uploadFile) {
                        // Code "0" means success. Storing fileName stops the image being
                        // compressed and uploaded again on a later pick, and the absolute path is
                        // what submitData sends.
                        if (uploadFile.getCode().equals("0")) {
                            Log.d("tag", "头像上传成功后返回的地址===" + uploadFile.getData().getFileName());
                            mAdapter.getData().get(j).setFileName(uploadFile.getData().getFileName());
                            mAdapter.getData().get(j).setAbsolutelyFilePath(uploadFile.getData().getAbsolutelyFilePath());
                        } else {
                            ToastUtils.Toast(mContext, uploadFile.getMsg());
                        }
                    }

                });
    }


    @OnClick({R.id.tev_submit})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped so the feedback is not posted twice.
        if (ButtonUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.tev_submit:
                submitData();
                break;
        }
    }

    @Override
    public void onSuccess(String tag, Object t) {
        if (tag.equals(BaseUrl.feedbackType)) {
            // Round-trips the untyped result through JSON to read its feedbackType field, a
            // comma-separated string. For example "A,B,C" gives three chips, highlights the first
            // and makes "A" the default type. An empty value leaves the chips and type as they
            // were.
            Gson gson = new Gson();
            String jsonString = gson.toJson(t);  // 返回json字符串
            Map<String, Object> map1 = gson.fromJson(jsonString, HashMap.class);
            String sQuestionTypeId = map1.get("feedbackType").toString().trim();
            if (!Validate.isEmpty(sQuestionTypeId)) {
                listQType = Arrays.asList(sQuestionTypeId.split(","));
                questionTypeAdapter.replaceData(listQType);
                questionTypeAdapter.setPosition(0);
                questionTypeName = listQType.get(0);
            }

        } else if (tag.equals(BaseUrl.saveUserFeedback)) {
            ToastUtils.Toast(mContext, "提交成功");
            finish();
        }
    }

    @Override
    public void onFail(String tag) {

    }

    /**
     * Single-choice chip list: position holds the highlighted index.
     */
    public class QuestionTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuestionTypeAdapter() {
            super(R.layout.item_head_class_schedule);
        }

        /**
         * Defaults to 0, so the first chip is highlighted as soon as data is bound.
         */
        private int position;

        /**
         * 设置当前选中的项
         *
         * @param position
         */
        public void setPosition(int position) {
            // notifyDataSetChanged rebinds every chip so the old highlight is cleared.
            this.position = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RTextView tv_content = helper.getView(R.id.tv_content);
            tv_content.setText(item);
            // 如果当前view的position是点击了，改变它的背景颜色
            if (position == helper.getAdapterPosition()) {
                tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_content.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.main_tab_text));
            } else {
                tv_content.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_content.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));

            }
        }
    }

}
