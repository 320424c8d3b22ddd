/*
 * Lets a student write a new question (type "1") or a follow-up (any other type) with up to four
 * images and submit it. init reads the launch extras, sets the title and wires the text watcher
 * and the image grid. mSelectImages backs the grid and, while it holds fewer than four images,
 * ends in an empty-path placeholder that acts as the add button. Tapping it leads through a
 * storage-permission check to the picker, and each picked image is compressed, uploaded and given
 * the server's paths. Submit posts the text and those paths through BasePresenter, and onSuccess
 * broadcasts a list-update event and closes the screen.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvovia.library.baseutils.ImageUtil;
import com.syvovia.library.baseutils.RLog;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.FileBaseSubscriber;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.PreViewImageViewActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MySeleageActivity;
import com.syvovia.onlineschool.jwadapter.my.SelectedImageAdapter;
import com.syvovia.onlineschool.jwapi.MyApi;
import com.syvovia.onlineschool.jwmodel.my.Image;
import com.syvovia.onlineschool.jwmodel.my.UploadFile;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.TDevice;
import com.syvovia.onlineschool.jwwidget.recyclerview.OnItemClickListener;
import com.syvovia.onlineschool.jwwidget.recyclerview.SpaceGridItemDecoration;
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
import org.json.JSONObject;

public class MainAgQnsActivity extends BaseActivity1 implements BaseContract.View {


  @BindView(R.id.id_editor_detail)
  EditText idEditorDetail;
  @BindView(R.id.id_editor_detail_font_count)
  TextView idEditorDetailFontCount;
  @BindView(R.id.tev_submit)
  RoundTextView tevSubmit;
  @BindView(R.id.rv_selected_image)
  RecyclerView rvSelectedImage;
  @BindView(R.id.id_question)
  TextView idQuestion;
  @BindView(R.id.view_line)
  View viewLine;
  private SelectedImageAdapter mAdapter;
  /**
   * Request code for the image picker. onActivityResult only handles results that carry it.
   */
  private static final int SELECT_IMAGE_REQUEST = 0x11;
  private String classParentId;
  /**
   * "1" selects ask mode. Any other value, including null, selects follow-up mode, which changes
   * the title, the shown question and the endpoint used on submit.
   */
  String type;
  String questionName;
  String questionId;
  BasePresenter basePresenter;
  /**
   * Grid data: the picked images followed, while there are fewer than four, by one placeholder
   * whose empty path marks the add slot. The click handlers and onActivityResult test for that
   * path.
   */
  private ArrayList<Image> mSelectImages = new ArrayList<>();
  /**
   * Matched in onRequestPermissionsResult, which handles no other request code.
   */
  private static final int PERMISSION_REQUEST_CODE = 0;
  String videoCatalog;  /*目录*/
  String dictVideoInfoId;    /*视频id*/
  protected  String tableHtml;
  /**
   * Command codes. reLogin puts MSG_BINDING into its JSON as "cmd".
   */
  public static final int MSG_BINDING = 0;
  public static final int MSG_SEND = 1;
  public static final int MSG_REPLY = 2;
  public static final int MSG_BINDED = 3;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind can find the annotated views, and init needs
    // those views bound.
    baseSetContentView(R.layout.activity_askingquestions);
    ButterKnife.bind(this);
    init();
  }

  /*提问页面  */
  public static void setTartActivity(Activity context, String classParentId, String type,
      String videoCatalog, String dictVideoInfoId) {
    Intent intent = new Intent(context, MainAgQnsActivity.class);
    intent.putExtra("classParentId", classParentId);
    intent.putExtra("type", type);
    intent.putExtra("videoCatalog", videoCatalog);
    intent.putExtra("dictVideoInfoId", dictVideoInfoId);
    context.startActivityForResult(intent, 196);
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // -1 is the value of Activity.RESULT_OK.
    setResult(-1);
  }

  /*追问页面*/
  public static void setTartActivity1(Activity context, String classParentId, String type,
      String questionName, String questionId) {
    Intent intent = new Intent(context, MainAgQnsActivity.class);
    intent.putExtra("classParentId", classParentId);
    intent.putExtra("type", type);
    intent.putExtra("questionName", questionName);
    intent.putExtra("questionId", questionId);
    context.startActivityForResult(intent, 196);
  }

  public void init() {
    classParentId = getIntent().getStringExtra("classParentId");

    type = getIntent().getStringExtra("type");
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
    // Submit starts disabled and grey, and only the text watcher below enables it.
    tevSubmit.setEnabled(false);
    tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
    // Placeholder with id -1 and an empty path. The empty path is what the click handlers and
    // onActivityResult check for.
    Image image = new Image();
    image.setId(-1);
    image.setPath("");
    mSelectImages.add(image);
    // Four columns, so four images fill one row. The decoration adds 1dp of spacing converted to
    // pixels.
    rvSelectedImage.setLayoutManager(new GridLayoutManager(this, 4, OrientationHelper.VERTICAL, false));
    rvSelectedImage.addItemDecoration(
        new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
    mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
    rvSelectedImage.setAdapter(mAdapter);
    mAdapter.setItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // The placeholder opens the picker. A real image opens a full preview, with its local path
        // passed as "url".
        if ("".equals(mSelectImages.get(position).getPath())) {
          selectImage();
        } else {
          Bundle b1 = new Bundle();
          b1.putString("url", mSelectImages.get(position).getPath());
          ActivityUtils.jump(mContext, PreViewImageViewActivity.class, -1, b1);
        }
      }
    });
    idEditorDetail.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Enabling depends on the trimmed text, so "   " keeps submit disabled while " a" enables
        // it. The counter shows the untrimmed length, so " a" reads "2/300".
        if (charSequence.toString().trim().length() == 0) {
          tevSubmit.setEnabled(false);
          tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        } else {
          tevSubmit.setEnabled(true);
          tevSubmit.setBackgroundColor(getResources().getColor(R.color.color_00B19));
        }
        idEditorDetailFontCount.setText(charSequence.length() + "/300");
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  private void reLogin() {
    try {
      JSONObject json = new JSONObject();
      json.put("cmd", MSG_BINDING);
      json.put("status", "1");
    } catch (Exception e) {

    }
  }

  @Override
  protected boolean isShowTitleView() {
    return true;
  }


  /**
   * Both read and write storage access must be granted. If either is missing, both are requested
   * and the answer arrives in onRequestPermissionsResult. Otherwise the picker opens at once.
   */
  private void selectImage() {
    int readPermission =
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
    int writePermission =
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (readPermission != PackageManager.PERMISSION_GRANTED
        || writePermission != PackageManager.PERMISSION_GRANTED) {
      String[] mStringArray = new String[2];
      mStringArray[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
      mStringArray[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
      ActivityCompat.requestPermissions(MainAgQnsActivity.this, mStringArray,
          PERMISSION_REQUEST_CODE);
    } else {
      startActivity();
    }
  }

  /**
   * A private overload, separate from Activity.startActivity(Intent), which onActivityResult uses.
   * A list of size one can only be the lone placeholder, so the picker gets an empty selection in
   * that case. Otherwise the whole list is passed, including the placeholder when one is present.
   */
  private void startActivity() {
    Intent intent = new Intent(this, MySeleageActivity.class);
    if (mSelectImages.size() == 1) {
      intent.putParcelableArrayListExtra("selected_images", new ArrayList<Image>());
    } else {
      intent.putParcelableArrayListExtra("selected_images", mSelectImages);
    }
    // 最多选4张
    intent.putExtra("MAX_SIZE", 4);
    startActivityForResult(intent, SELECT_IMAGE_REQUEST);
  }

  /**
   * The single bound button sends to the add endpoint or the follow-up endpoint, depending on
   * type.
   */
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
   * Builds the ask request from the trimmed text, the class, catalog and video id, and
   * questionImgUrl1..4 taken from the first four adapter entries' absolutelyFilePath. upload_file
   * fills that path once an upload succeeds. With two entries, only questionImgUrl1 and
   * questionImgUrl2 are added.
   */
  public void submitData() {
    String mTitleStr = idEditorDetail.getText().toString().trim();
    HashMap<String, Object> params = new HashMap<>();
    params.put("classParentId", classParentId);
    params.put("questionContent", mTitleStr);
    params.put("videoCatalog", Validate.isEmptyReturnStr(videoCatalog));   /*目录*/
    params.put("dictVideoInfoId", Validate.isEmptyReturnStr(dictVideoInfoId));   /*视频id*/
    ArrayList<Image> infos = mAdapter.getData();

    if (infos.size() > 0)//上传的图片
    {
      params.put("questionImgUrl1", infos.get(0).getAbsolutelyFilePath());
    }

    if (infos.size() > 1)//上传的图片
    {
      params.put("questionImgUrl2", infos.get(1).getAbsolutelyFilePath());
    }

    if (infos.size() > 2)//上传的图片
    {
      params.put("questionImgUrl3", infos.get(2).getAbsolutelyFilePath());
    }

    if (infos.size() > 3)//上传的图片
    {
      params.put("questionImgUrl4", infos.get(3).getAbsolutelyFilePath());
    }

    // onSuccess recognises the reply by this same path string.
    basePresenter.getPostData(this, "api/class/addQuestion", params, false);
  }

  /**
   * Follow-up request. The trimmed text goes as questionAnswer against studentQuestionId, with the
   * same four image keys as submitData.
   */
  public void continueQuestion() {
    String mTitleStr = idEditorDetail.getText().toString().trim();
    HashMap<String, Object> params = new HashMap<>();
    params.put("studentQuestionId", questionId);
    params.put("questionAnswer", mTitleStr);
    ArrayList<Image> infos = mAdapter.getData();

    if (infos.size() > 0)//上传的图片
    {
      params.put("questionImgUrl1", infos.get(0).getAbsolutelyFilePath());
    }

    if (infos.size() > 1)//上传的图片
    {
      params.put("questionImgUrl2", infos.get(1).getAbsolutelyFilePath());
    }

    if (infos.size() > 2)//上传的图片
    {
      params.put("questionImgUrl3", infos.get(2).getAbsolutelyFilePath());
    }

    if (infos.size() > 3)//上传的图片
    {
      params.put("questionImgUrl4", infos.get(3).getAbsolutelyFilePath());
    }

    basePresenter.getPostData(this, "api/class/continueQuestion", params, false);
  }


  @Override
  public void onFail(String msg) {

  }

  public void setTableHtml(String tableHtml){
    this.tableHtml = tableHtml;
  }


  public String getTableHtml(){
    return this.tableHtml;
  }
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case PERMISSION_REQUEST_CODE:
        // Only the first result, the read permission, decides the outcome. On denial a toast is
        // shown.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startActivity();
        } else {
          Toast.makeText(this, "需要您的存储权限!", Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful picker results that come with an intent are handled.
    if (resultCode == Activity.RESULT_OK && requestCode == SELECT_IMAGE_REQUEST) {
      if (data != null) {
        ArrayList<Image> tempImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
        // The trailing placeholder is dropped first so the new images are appended before it, not
        // after it.
        if (mSelectImages.size() > 0 && "".equals(mSelectImages.get(mSelectImages.size() - 1).getPath())) {
          mSelectImages.remove(mSelectImages.size() - 1);
        }
        mSelectImages.addAll(tempImages);
        // The add slot comes back only while there are fewer than four entries. Three images give
        // three entries plus the placeholder, and four images leave no add slot.
        if (mSelectImages.size() < 4) {
          Image image = new Image();
          image.setId(-1);
          image.setPath("");
          mSelectImages.add(image);
        }
        // A new adapter is created each time, so the item click listener below has to be attached
        // again.
        mAdapter = new SelectedImageAdapter(MainAgQnsActivity.this, mSelectImages,
            R.layout.selected_image_item);
        rvSelectedImage.setAdapter(mAdapter);
        // onActivityResult already runs on the main thread, so runOnUiThread runs the loop right
        // away instead of posting it.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            for (int i = 0; i < mSelectImages.size(); i++) {
              // Only real images whose fileName is still empty are compressed, so images uploaded
              // after an earlier pick are not sent again. The index i tells the upload which entry
              // to update.
              if (!"".equals(mSelectImages.get(i).getPath()) && "".equals(
                  mSelectImages.get(i).getFileName())) {
                compressBmpToFile(mSelectImages.get(i).getPath(), i);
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
   * Reads only the image header to get its MIME type, and a file BitmapFactory cannot identify
   * gets a toast and no upload. Otherwise ImageUtil.luBanCompress compresses it and the resulting
   * file is uploaded for the same position.
   */
  public void compressBmpToFile(String fllePath, int position) {
    if (fllePath != null) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // With inJustDecodeBounds set, no bitmap is allocated, and decodeFile only fills options,
      // including outMimeType.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(fllePath, options);
      String type = options.outMimeType;
      if (TextUtils.isEmpty(type)) {
        ToastUtils.Toast(mContext, "");
        return;
      }
      ImageUtil.luBanCompress(mContext, fllePath, new ImageUtil.ImageCompressCallBack() {
        @Override
        public void onSucceed(String target) {
          RLog.e("TakingPicturesPopupWindow", "压缩完成" + target);
          File file = new File(target);
          upload_file(file, position);
        }

        @Override
        public void onFailure(String error) {
          RLog.e("TakingPicturesPopupWindow", "错误" + error);
          ToastUtils.Toast(mContext, "图片压缩失败");
        }
      });
    }
  }


  /**
   * Uploads one file as the multipart part "file" with type image/png. The name is the
   * yyyyMMdd_HHmmss time, then the position, then "file.png", so position 2 gives the time string
   * followed by "2file.png".
   */
  public void upload_file(File file, int position) {

    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
    Date date = new Date(System.currentTimeMillis());
    String datatime = format.format(date);
    RequestBody imageFile = RequestBody.create(MediaType.parse("image/png"), file);
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", datatime + position +"file.png", imageFile);
    NovateUtils.getInstance().getNovate(this).call(
        NovateUtils.getInstance().getNovate(this).create(MyApi.class).uploadUserHeadPic(part),
                    new FileBaseSubscriber<UploadFile>(mContext) {
                      @Override
                      public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext, e.getMessage());
                      }

                      @Override
                      public void onNext(UploadFile result) {

                        RLog.d("", "上传图片返回===" + new Gson().toJson(result));
                        // Code "0" marks success: the returned fileName and absolutelyFilePath are
                        // stored on the entry at position. That lets the submit methods send the
                        // entry and stops it from being uploaded again. Any other code shows the
                        // server's message.
                        if (result.getCode().equals("0")) {
                          mAdapter.getData().get(position).setFileName(result.getData().getFileName());
                          mAdapter.getData().get(position).setAbsolutelyFilePath(result.getData().getAbsolutelyFilePath());
                        } else {
                          ToastUtils.Toast(mContext, result.getMsg());
                        }
                      }
                    });
  }

  /**
   * The update event is posted for every successful request before the method is matched. Both
   * known endpoints then show a toast and close the screen.
   */
  @Override
  public void onSuccess(String method, Object object) {
    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_ASWERLIST, null));
    if(method.equals("api/class/addQuestion")){
      ToastUtils.Toast(mContext,"提问成功");
      finish();
    }else if (method.equals("api/class/continueQuestion")){
      ToastUtils.Toast(mContext,"追问成功");
      finish();
    }
  }
}
