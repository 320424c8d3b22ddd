/*
 * Lists the courses related to one live item, keyed by id and dictVideoParent and shown through
 * KCCurriculumAdapter. loadData posts to api/live/containLiveCourse, and onSuccess parses the
 * reply into course beans or shows the empty panel. Tapping a course stores its userBuyType in
 * shared preferences and then opens KeChengCDetaActivity with its id and liveAndRecord. The keys
 * survive recreation through the saved-instance bundle. Two static helpers sit beside this: one
 * formats a byte count and one swaps a fragment into a container.
 */
package com.syvovia.onlineschool.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwadapter.kec.KCCurriculumAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengOfficeClassPage;
import com.syvovia.onlineschool.jwutils.Utils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 相关课程列表
 */
public class MainLiveDilsFragment2 extends BaseLazyFragment implements BaseContract.View {
    
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;

	
	private KCCurriculumAdapter adapter;
	
	BasePresenter basePresenter;
	/**
	 * Request keys for loadData, set by the two-argument constructor or restored in onCreate.
	 */
	String id, dictVideoParent;
	
	public MainLiveDilsFragment2(String id, String dictVideoParent) {
		super();
		this.id = id;
		this.dictVideoParent = dictVideoParent;
	}
	
	/**
	 * Both keys stay null unless onCreate finds a saved bundle.
	 */
	public MainLiveDilsFragment2() {
		super();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first creation the bundle is null, so the constructor's values are kept.
		if (savedInstanceState != null) {
			id = savedInstanceState.getString("id");
			dictVideoParent = savedInstanceState.getString("dictVideoParent");
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("id", id);
		outState.putString("dictVideoParent", dictVideoParent);
	}
	
	public static MainLiveDilsFragment2 getInstance(String id, String dictVideoParent) {
		return new MainLiveDilsFragment2(id, dictVideoParent);
	}
	
	@Override
	protected void init() {
		basePresenter = new BasePresenter(this);
		myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		adapter = new KCCurriculumAdapter();
		myRecyclerView.setAdapter(adapter);
		// Draws the search_history_solid_15 drawable as the divider between rows.
		myRecyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_15));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The guard is keyed on the view id, so rapid repeat taps open only one screen.
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
					KeChengOfficeClassPage.DataBean.ListBean bean = adapter.getItem(i);
					// The value is saved before the detail screen is started.
					SharedPreferencesUtil.saveData(mContext, "userBuyType", bean.getUserBuyType());
					// The "0", null and empty-string arguments are positional values passed as
					// they stand.
					KeChengCDetaActivity.startActivity(mContext, "0", bean.getId(), bean.getLiveAndRecord(), null, "", "", "");
				}
			}
		});
    }
    
    /**
     * The thresholds are 1024, 1024² and 1024³, each formatted with two decimals. For example, 324
     * gives "324.00B", 1536 gives 1536/1024 = 1.5 and so "1.50K", and 3145728 gives "3.00M".
     */
    public static String FormetFileSize(long fileS) {//文件字节（例：324）
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0k";
        // Zero returns "0k" directly and skips the unit branches.
        if (fileS == 0) {
            return wrongSize;
        }

        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }

        return fileSizeString;
    }
    
    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("dictVideoParent", dictVideoParent);
		// The reply is handled in onSuccess under the same URL string.
		basePresenter.getPostData(mContext, "api/live/containLiveCourse", map, false);
    }
    
    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }
    
	@Override
	public void onSuccess(String apiUrl, Object object) {
		if ("api/live/containLiveCourse".equals(apiUrl)) {
			// The reply is written back to JSON and parsed with a TypeToken so the list gets its
			// element type.
			String gson = new Gson().toJson(object);
			Type type = new TypeToken<List<KeChengOfficeClassPage.DataBean.ListBean>>() {
			}.getType();
			List<KeChengOfficeClassPage.DataBean.ListBean> list = new Gson().fromJson(gson, type);
			// A null or empty list shows the empty panel with its no-related-courses text.
			if (Validate.isNotEmpty(list)) {
				layNoorder.setVisibility(View.GONE);
				myRecyclerView.setVisibility(View.VISIBLE);
				adapter.replaceData(list);
			} else {
				layNoorder.setVisibility(View.VISIBLE);
				myRecyclerView.setVisibility(View.GONE);
				tevNocontent.setText("暂无相关课程");
			}
		}
	}
	
	@Override
	public void onFail(String error) {
	
	}
    
    /**
     * Sets the bundle as arguments only when it is non-null, and otherwise keeps any existing
     * arguments. It records the change on the back stack and replaces whatever is in bodyId, using
     * the class name as both back-stack name and tag. commitAllowingStateLoss does not throw after
     * state is saved, but the change may not survive a restore.
     */
    public static void startFragmentAdd(FragmentActivity fragmentActivity, Fragment fragment, int bodyId, Bundle bundle) {
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
			fragment.setArguments(bundle);
		}
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.replace(bodyId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }
    

}
