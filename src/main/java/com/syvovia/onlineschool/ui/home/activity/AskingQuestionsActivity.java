/*
 * Lets a student write a new question (type "1", tied to a video catalog and video entry) or a
 * follow-up to an existing question (any other type), attach pictures, and post it. Callers start
 * it with setTartActivity or setTartActivity1, which fill the intent extras that init reads.
 * Picked pictures come back in onActivityResult and are compressed and uploaded one by one. Each
 * upload reply writes the server file name and path into the matching list entry. submitData or
 * continueQuestion then reads those paths from the adapter's list, and onSuccess broadcasts a list
 * refresh and closes the screen.
 */
package com.syvovia.onlineschool.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.google.gson.Gson;
import com.evletor.library.api.FileBaseSubscriber;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.ImageUtil;
import com.evletor.library.utils.RLog;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.MyApi;
import com.syvovia.onlineschool.ui.PreViewImageViewActivity;
import com.syvovia.onlineschool.ui.my.activity.SelectImageActivity;
import com.syvovia.onlineschool.ui.my.adaper.SelectedImageAdapter;
import com.syvovia.onlineschool.ui.my.model.Image;
import com.syvovia.onlineschool.ui.my.model.UploadFile;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.TDevice;
import com.syvovia.onlineschool.widget.recyclerview.OnItemClickListener;
import com.syvovia.onlineschool.widget.recyclerview.SpaceGridItemDecoration;
import com.kproduce.roundcorners.RoundTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

//提问界面
public class AskingQuestionsActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.id_editor_detail)
    EditText idEditorDetail;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.tev_submit)
    RoundTextView tevSubmit;
    @BindView(R.id.id_question)
    TextView idQuestion;
    @BindView(R.id.rv_selected_image)
    RecyclerView rvSelectedImage;
    private SelectedImageAdapter mAdapter;
    BasePresenter basePresenter;
    /**
     * Request codes that match the picker result and the storage permission reply back to this
     * screen.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Holds the chosen pictures, followed by one placeholder entry with id -1 and an empty path
     * whenever there are fewer than four entries. The grid shows the placeholder as the add tile;
     * clicking an entry with an empty path opens the picker instead of a preview.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    private String classParentId;
    /**
     * "1" selects the new-question flow; any other value, null included, selects the follow-up
     * flow in both init and onViewClicked.
     */
    String type;
    /**
     * The video catalog and video entry ids are set only in the new-question flow; the question
     * name and id are set only in the follow-up flow.
     */
    String questionId;
    String videoCatalog;
    String questionName;
    String dictVideoInfoId;
    @BindView(R.id.view_line)
    View viewLine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_askingquestions);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Opens the screen for a new question. parentCataid and id are stored as the video catalog and
     * video entry ids, and request code 196 lets the caller react to the result this screen sets.
     */
    public static void setTartActivity(Activity activity, String classParentId, String type, String parentCataid, String id) {
        Intent intent = new Intent(activity, AskingQuestionsActivity.class);
        intent.putExtra("classParentId", classParentId);
        intent.putExtra("type", type);
        intent.putExtra("videoCatalog", parentCataid);
        intent.putExtra("dictVideoInfoId", id);
        activity.startActivityForResult(intent, 196);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
    }

    /**
     * Opens the screen for a follow-up. questionName is shown above the editor, and id becomes the
     * studentQuestionId that continueQuestion sends.
     */
    public static void setTartActivity1(Activity activity, String classParentId, String type, String questionName, String id) {
        Intent intent = new Intent(activity, AskingQuestionsActivity.class);
        intent.putExtra("classParentId", classParentId);
        intent.putExtra("type", type);
        intent.putExtra("questionName", questionName);
        intent.putExtra("questionId", id);
        activity.startActivityForResult(intent, 196);
    }

    public void init() {
        classParentId = getIntent().getStringExtra("classParentId");
        type = getIntent().getStringExtra("type");
        // Only the new-question flow reads the video extras; the follow-up flow instead reveals
        // the quoted question and its divider line.
        if ("1".equals(type)) {
            videoCatalog = getIntent().getStringExtra("videoCatalog");
            dictVideoInfoId = getIntent().getStringExtra("dictVideoInfoId");
            commonTitleView.setLeftString("提问");
        } else {
            commonTitleView.setLeftString("追问");
            idQuestion.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            questionName = getIntent().getStringExtra("questionName");
            questionId = getIntent().getStringExtra("questionId");
            idQuestion.setText(questionName);
        }
        basePresenter = new BasePresenter(this);
        // Submit starts disabled and grey, and the text watcher below enables it once the text has
        // any non-blank character.
        tevSubmit.setEnabled(false);
        tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // Seeds the list with the placeholder so the grid opens with a lone add tile.
        Image image = new Image();
        image.setId(-1);
        image.setPath("");
        mSelectImages.add(image);

        // Four columns with 1 dp spacing, so four pictures fill exactly one row.
        rvSelectedImage.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        rvSelectedImage.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));

        mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
        rvSelectedImage.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An empty path marks the add tile, which opens the picker; a real picture opens
                // the full-screen preview.
                if ("".equals(mSelectImages.get(position).getPath())) {
                    selectImage();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mSelectImages.get(position).getPath());
                    ActivityUtils.jump(mContext, PreViewImageViewActivity.class, -1, bundle);
                }
            }
        });

        idEditorDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank means whitespace only: "   " keeps submit disabled, while " a" enables it.
                // The counter shows the untrimmed length, so " a" reads 2/300.
                if (s.toString().trim().length() == 0) {
                    tevSubmit.setEnabled(false);
                    tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                } else {
                    tevSubmit.setEnabled(true);
                    tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_00B19));
                }
                idEditorDetailFontCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Goes straight to the picker only if both read and write storage are already granted.
     * Otherwise it requests both, and onRequestPermissionsResult carries on from there.
     */
    private void selectImage() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED) {
            startActivity();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                    .permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    private void startActivity() {
        Intent intent = new Intent(this, SelectImageActivity.class);
        // A size of 1 means only the placeholder is present, so the picker gets an empty
        // preselection. Otherwise the current list is passed, with the placeholder included when
        // there is one.
        if (mSelectImages.size() == 1) {
            intent.putParcelableArrayListExtra("selected_images", new ArrayList<Image>());
        } else {
            intent.putParcelableArrayListExtra("selected_images", mSelectImages);
        }
        intent.putExtra("MAX_SIZE", 4);
        startActivityForResult(intent, SELECT_IMAGE_REQUEST);
    }

    @OnClick({R.id.tev_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_submit:
                if ("1".equals(type)) {
                    submitData();
                } else {
                    continueQuestion();
                }
                break;
        }
    }

    /**
     * Sends the trimmed text together with the class id and the video ids that setTartActivity
     * supplied.
     */
    public void submitData() {
        String content = idEditorDetail.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        map.put("classParentId", classParentId);
        map.put("questionContent", content);
        map.put("videoCatalog", Validate.isEmptyReturnStr(videoCatalog));
        map.put("dictVideoInfoId", Validate.isEmptyReturnStr(dictVideoInfoId));
        // Each of the first four adapter entries, the placeholder included when present, fills
        // questionImgUrl1 to questionImgUrl4 in order. The value is the entry's uploaded path,
        // which upload_file sets only after a successful upload.
        ArrayList<Image> data = mAdapter.getData();
        if (data.size() > 0) {
            map.put("questionImgUrl1", data.get(0).getAbsolutelyFilePath());
        }
        if (data.size() > 1) {
            map.put("questionImgUrl2", data.get(1).getAbsolutelyFilePath());
        }
        if (data.size() > 2) {
            map.put("questionImgUrl3", data.get(2).getAbsolutelyFilePath());
        }
        if (data.size() > 3) {
            map.put("questionImgUrl4", data.get(3).getAbsolutelyFilePath());
        }
        basePresenter.getPostData(this, "api/class/addQuestion", map, false);
    }

    /**
     * Handles images the same way as submitData, but sends the text as questionAnswer against the
     * stored questionId, with no class or video ids.
     */
    public void continueQuestion() {
        String content = idEditorDetail.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentQuestionId", questionId);
        map.put("questionAnswer", content);
        ArrayList<Image> data = mAdapter.getData();
        if (data.size() > 0) {
            map.put("questionImgUrl1", data.get(0).getAbsolutelyFilePath());
        }
        if (data.size() > 1) {
            map.put("questionImgUrl2", data.get(1).getAbsolutelyFilePath());
        }
        if (data.size() > 2) {
            map.put("questionImgUrl3", data.get(2).getAbsolutelyFilePath());
        }
        if (data.size() > 3) {
            map.put("questionImgUrl4", data.get(3).getAbsolutelyFilePath());
        }
        basePresenter.getPostData(this, "api/class/continueQuestion", map, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result (read storage) decides. On denial a toast asks for storage
        // permission.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity();
            } else {
                Toast.makeText(this, "需要您的存储权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected boolean isShowTitleView() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful return from the picker; a cancel leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == SELECT_IMAGE_REQUEST) {
            if (data != null) {
                ArrayList<Image> imagesResult = data.getParcelableArrayListExtra("EXTRA_RESULT");
                // Drops the trailing placeholder before appending, then adds it back if room
                // remains. Example: [add tile] plus two picked pictures becomes [], then [A, B],
                // then [A, B, add tile]. Four or more entries get no tile.
                if (mSelectImages.size() > 0) {
                    if ("".equals(mSelectImages.get(mSelectImages.size() - 1).getPath())) {
                        mSelectImages.remove(mSelectImages.size() - 1);
                    }
                }
                mSelectImages.addAll(imagesResult);
                if (mSelectImages.size() < 4) {
                    Image image = new Image();
                    image.setId(-1);
                    image.setPath("");
                    mSelectImages.add(image);
                }
                // A new adapter is built over the same list, so the click listener has to be
                // attached again below.
                mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
                rvSelectedImage.setAdapter(mAdapter);
                // onActivityResult runs on the UI thread, so this runnable executes at once. Only
                // real entries whose file name is still empty are compressed and uploaded, so
                // entries named by an earlier upload are skipped. The loop index becomes the
                // position that the upload reply writes to.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mSelectImages.size(); i++) {
                            if (!"".equals(mSelectImages.get(i).getPath())) {
                                if ("".equals(mSelectImages.get(i).getFileName())) {
                                    compressBmpToFile(mSelectImages.get(i).getPath(), i);
                                }
                            }
                        }
                    }
                });

                mAdapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if ("".equals(mSelectImages.get(position).getPath())) {
                            selectImage();
                        } else {
                            // Here the preview gets the path as an intent extra, whereas init
                            // passes it in a Bundle through ActivityUtils.jump.
                            Intent intent = new Intent(mContext, PreViewImageViewActivity.class);
                            intent.putExtra("url", mSelectImages.get(position).getPath());
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Decodes bounds only, to check the file is an image without loading its pixels. An empty
     * outMimeType means it can't be decoded, so nothing is compressed or uploaded. Compression
     * failures are logged and shown to the user.
     */
    public void compressBmpToFile(String filePath, int position) {
        if (filePath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            if (TextUtils.isEmpty(options.outMimeType)) {
                ToastUtils.Toast(mContext, "");
                return;
            }
            // On success the callback receives the compressed copy's path. position is carried
            // through so the upload reply updates the same list entry.
            ImageUtil.luBanCompress(mContext, filePath, new ImageUtil.ImageCompressCallBack() {
                @Override
                public void onSucceed(String filePath) {
                    RLog.e("TakingPicturesPopupWindow", "压缩完成" + filePath);
                    upload_file(new File(filePath), position);
                }

                @Override
                public void onFailure(String msg) {
                    RLog.e("TakingPicturesPopupWindow", "错误" + msg);
                    ToastUtils.Toast(mContext, "图片压缩失败");
                }
            });
        }
    }

    public void upload_file(File file, int position) {
        // The upload name is the current time, the list position and a fixed suffix; position 2
        // gives yyyyMMdd_HHmmss followed by 2file.png. The part is always labelled image/png.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String filename = sdf.format(new Date()) + position + "file.png";
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", filename, RequestBody.create(MediaType.parse("image/png"), file));

        // The reply arrives asynchronously through the subscriber. Only code "0" copies the server
        // file name and absolute path into the adapter entry at position, which submitData and
        // continueQuestion later send; any other code shows the server message.
        NovateUtils.getInstance().getNovate(this).call(NovateUtils.getInstance().getNovate(this).create(MyApi.class).uploadUserHeadPic(body), new FileBaseSubscriber<UploadFile>(mContext) {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onNext(UploadFile mRegisters) {
                RLog.d("", "上传图片返回===" + new Gson().toJson(mRegisters));
                if (mRegisters.getCode().equals("0")) {
                    mAdapter.getData().get(position).setFileName(mRegisters.getData().getFileName());
                    mAdapter.getData().get(position).setAbsolutelyFilePath(mRegisters.getData().getAbsolutelyFilePath());
                } else {
                    ToastUtils.Toast(mContext, mRegisters.getMsg());
                }
            }
        });
    }

    @Override
    public void onSuccess(String url, Object result) {
        // Every successful post broadcasts UPDATE_ASWERLIST and sets RESULT_OK before the url
        // check. Only the two question endpoints show a toast and close the screen.
        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_ASWERLIST, null));
        setResult(RESULT_OK);
        if (url.equals("api/class/addQuestion")) {
            ToastUtils.Toast(mContext, "提问成功");
            finish();
        } else if (url.equals("api/class/continueQuestion")) {
            ToastUtils.Toast(mContext, "追问成功");
            finish();
        }
    }

    @Override
    public void onFail(String message) {

    }
}
