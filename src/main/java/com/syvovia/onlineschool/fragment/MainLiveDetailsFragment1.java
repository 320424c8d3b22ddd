/*
 * Shows the live-course catalog entries for one id and dictVideoParent pair, and opens a live
 * session when one is tapped. loadData posts both keys through BasePresenter, and onSuccess turns
 * the reply into a typed list for the inner Adapter or shows the empty panel. Tapping an entry
 * with status 1 or 3 posts its id to api/live/getLiveUrl. The returned live info goes to
 * PolyvLoginUtils together with the current user's mobile and nickname. loadData depends on the
 * presenter and adapter that init creates, and the two keys survive recreation through the
 * saved-instance bundle.
 */
package com.syvovia.onlineschool.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.LiveDetailsFragmentBean;
import com.syvovia.onlineschool.jwmodel.main.LiveInfoBean;
import com.syvovia.onlineschool.jwmodel.main.MainGetLiveUrl;
import com.syvovia.onlineschool.jwutils.PolyvLoginUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 直播明细列表
 */
public class MainLiveDetailsFragment1 extends BaseLazyFragment implements BaseContract.View {
	public static final boolean DEBUG = false;
	public static final String TAG = "HtmlTextView";
	/**
	 * Request keys sent by loadData; they come from the two-argument constructor or, after
	 * recreation, from the bundle read in onCreate.
	 */
	String id, dictVideoParent;
	/**
	 * Bound by MainLiveDetailsFragment1_ViewBinding; lay_noorder is the empty-state panel that
	 * onSuccess swaps with the list.
	 */
	@BindView(R.id.tev_nocontent)
	TextView tevNocontent;
	@BindView(R.id.lay_noorder)
	LinearLayout layNoorder;
	@BindView(R.id.my_recyclerView)
	RecyclerView myRecyclerView;
	boolean linkHit;
	
	BasePresenter basePresenter;
	
	public MainLiveDetailsFragment1(String id, String dictVideoParent) {
		super();
		this.id = id;
		this.dictVideoParent = dictVideoParent;
	}
	
	/**
	 * Leaves both keys null until onCreate restores them from a saved bundle, so a fresh instance
	 * made this way sends null values in loadData.
	 */
	public MainLiveDetailsFragment1() {
		super();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bundle is null on first creation, so the values from the constructor are kept.
		if (savedInstanceState != null) {
			id = savedInstanceState.getString("id");
			dictVideoParent = savedInstanceState.getString("dictVideoParent");
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onCreate.
		outState.putString("id", id);
		outState.putString("dictVideoParent", dictVideoParent);
	}
	
	Adapter adapter;

	
	public static MainLiveDetailsFragment1 getInstance(String id, String dictVideoParent) {
		return new MainLiveDetailsFragment1(id, dictVideoParent);
	}

	/**
	 * 获取屏幕宽度(单位像素)
	 */
	public static int getScreenWidth(Activity activity) {
		// Reads the default display's width in pixels from the activity's window manager.
		return activity.getWindowManager().getDefaultDisplay().getWidth();
	}
	
	@Override
	protected void init() {
		basePresenter = new BasePresenter(this);
		List<LiveDetailsFragmentBean> list = new ArrayList<>();
		myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Starts empty; onSuccess fills it with replaceData.
		adapter = new Adapter(R.layout.item_livedetailsfragment1, new ArrayList<>());
		myRecyclerView.setAdapter(adapter);
		
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				// The guard is keyed on the view id, so quick repeated taps on rows are ignored.
				if (!ButtonUtils.isFastDoubleClick(view.getId())) {
					LiveDetailsFragmentBean bean = (LiveDetailsFragmentBean) baseQuickAdapter.getItem(i);
					// The status is compared as text through String.valueOf, which works whatever
					// its numeric type is. Only 1 (live now) and 3 (about to start) start a
					// request; 2 and 0 do nothing.
					if ("1".equals(String.valueOf(bean.getLiveStatus())) || "3".equals(String.valueOf(bean.getLiveStatus()))) {
						getLiveUrl(bean.getId());
					}
				}
			}
		});
	}
	
	@SuppressLint("CheckResult")
	private void getLiveUrl(String liveId) {
		// The request body carries only the tapped entry's id under liveId.
		final HashMap<String, Object> baseMap = new HashMap<>();
		baseMap.put("liveId", liveId);
		NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", baseMap, true, new NovateUtils.setRequestReturn<MainGetLiveUrl>() {
			@Override
			public void onError(com.tamic.novate.Throwable e) {
				// A failure only shows the exception message as a toast, with no retry.
				ToastUtils.Toast(mContext, e.getMessage());
			}
			
			@Override
			public void onSuccee(MainGetLiveUrl bean) {
				LiveInfoBean dataBean = bean.getData();
				// The returned live info is handed on with the logged-in user's mobile and
				// nickname, and PolyvLoginUtils takes over from here.
				PolyvLoginUtils.requestLiveStatus(getActivity(), UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), dataBean);
			}
		});
	}
	@Override
	protected int setLayoutId() {
		return R.layout.recyclerview;
	}
	
	@Override
	protected void loadData() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("dictVideoParent", dictVideoParent);
		// The reply comes back in onSuccess under this same URL string.
		basePresenter.getPostData(mContext, "api/live/findLiveCourseCatalogList", map, false);
	}
	
	@Override
	public void onSuccess(String apiUrl, Object object) {
		// Replies for any other URL are ignored here.
		if ("api/live/findLiveCourseCatalogList".equals(apiUrl)) {
			// The untyped reply is written back to JSON and parsed again with a TypeToken, because
			// the generic list type is erased at runtime.
			String gson = new Gson().toJson(object);
			Type type = new TypeToken<List<LiveDetailsFragmentBean>>() {
			}.getType();
			List<LiveDetailsFragmentBean> list = new Gson().fromJson(gson, type);
			// A null or empty list shows the empty panel with its no-catalog text instead of the
			// list.
			if (Validate.isNotEmpty(list)) {
				adapter.replaceData(list);
				layNoorder.setVisibility(View.GONE);
				myRecyclerView.setVisibility(View.VISIBLE);
			} else {
				layNoorder.setVisibility(View.VISIBLE);
				myRecyclerView.setVisibility(View.GONE);
				tevNocontent.setText("暂无课程目录");
			}
		}
	}
	
	@Override
	public void onFail(String error) {
	
	}
	
	
	
	/**
	 * 返回两倍于原始尺寸的边界
	 */
	private static Rect scale2(Drawable drawable) {
		// Doubles both intrinsic sizes, for example a 24 by 16 drawable gives Rect(0, 0, 48, 32).
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		Rect rect = new Rect(0, 0, w * 2, h * 2);
		return rect;
		
	}
	
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		// Queries only the _data column and returns its value from the first row. It returns null
		// when the cursor is null or has no rows, and the finally block closes the cursor even if
		// getColumnIndexOrThrow throws.
		final String column = "_data";
		final String[] projection = {column};
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				final int column_index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
	
	
	/**
	 * Binds each entry's name and a status label whose text and color depend on liveStatus.
	 */
	public class Adapter extends BaseQuickAdapter<LiveDetailsFragmentBean, BaseViewHolder> {
		
		
		public Adapter(int layoutResId, @Nullable List<LiveDetailsFragmentBean> data) {
			super(layoutResId, data);
		}
		
		@Override
		protected void convert(BaseViewHolder helper, final LiveDetailsFragmentBean item) {
			helper.setText(R.id.tev_name, item.getLiveName());
			// The mapping is 1 red "live now", 3 red "starting soon", 2 grey "already aired", and
			// 0 grey with the time range. Any other value sets neither text nor color.
			String liveStatus = String.valueOf(item.getLiveStatus());
			if ("1".equals(liveStatus)) {
				helper.setText(R.id.tev_state, "正在直播");
				TextView textView = helper.getView(R.id.tev_state);
				textView.setTextColor(mContext.getResources().getColor(R.color.red));
			} else if ("3".equals(liveStatus)) {
				helper.setText(R.id.tev_state, "即将开播");
				TextView textView = helper.getView(R.id.tev_state);
				textView.setTextColor(mContext.getResources().getColor(R.color.red));
			} else if ("2".equals(liveStatus)) {
				helper.setText(R.id.tev_state, "已直播");
				TextView textView = helper.getView(R.id.tev_state);
				textView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
			} else if ("0".equals(liveStatus)) {
				// For example, a start of 10:00 and an end of 11:00 gives the label prefix
				// followed by "10:00 — 11:00".
				helper.setText(R.id.tev_state, "直播时间：" + item.getTimeStart() + " — " + item.getTimeEnd());
				TextView textView = helper.getView(R.id.tev_state);
				textView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
			}
			
		}
	}
}
