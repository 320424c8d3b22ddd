/*
 * Shows the live-course catalogue for one id and dictVideoParent pair as a lazily loaded list.
 * loadData posts both values through BasePresenter, and the response comes back to onSuccess keyed
 * by request path, which then shows either the list or an empty-state message. Tapping an entry
 * that is live or about to start asks the server for its live URL. The result goes to
 * PolyvLoginUtils together with the logged-in user's mobile and nickname. Both values survive
 * fragment recreation through the saved-instance bundle.
 */
package com.syvovia.onlineschool.ui.home.fragment;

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
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.GetLiveUrl;
import com.syvovia.onlineschool.ui.home.model.LiveDetailsFragmentBean;
import com.syvovia.onlineschool.ui.home.model.LiveInfoBean;
import com.syvovia.onlineschool.utils.PolyvLoginUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveDetailsFragment1 extends BaseLazyLoadFragment implements BaseContract.View {
    /**
     * These are the request parameters for the catalogue. The two-argument constructor fills them,
     * and onCreate restores them when the framework rebuilds the fragment through the no-argument
     * constructor.
     */
    String id;
    String dictVideoParent;

    public LiveDetailsFragment1(String id, String dictVideoParent) {
        this.id = id;
        this.dictVideoParent = dictVideoParent;

    }

    /**
     * The framework needs this constructor to recreate the fragment. The fields stay null until
     * onCreate reads them back from the saved bundle.
     */
    public LiveDetailsFragment1() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            dictVideoParent = savedInstanceState.getString("dictVideoParent");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putString("id", id);
        outState.putString("dictVideoParent", dictVideoParent);
    }

    /**
     * The values live only in fields and in the saved-state bundle, not in fragment arguments.
     */
    public static LiveDetailsFragment1 getInstance(String id, String dictVideoParent) {
        LiveDetailsFragment1 f = new LiveDetailsFragment1(id, dictVideoParent);
        return f;
    }

    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    /**
     * Both fields are created in init, and loadData and onSuccess rely on them already existing.
     */
    BasePresenter basePresenter;
    Adapter adapter;

    @Override
    protected void init() {
        basePresenter = new BasePresenter(this);
        List<String> mDatas = new ArrayList<>();
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list; onSuccess swaps in the catalogue with
        // replaceData.
        adapter = new Adapter(R.layout.item_livedetailsfragment1, new ArrayList<>());
        myRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Quick repeated taps on the same view id are dropped, so one tap cannot request
                // the live URL twice.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                LiveDetailsFragmentBean listBean = (LiveDetailsFragmentBean) adapter.getItem(position);
                //1:正在直播 2:已直播 3:即将开播
                if ("1".equals(String.valueOf(listBean.getLiveStatus()))) {
                    // Status 1 (live now) and status 3 (starting soon) both fetch the live URL.
                    // Status 2 (already aired) and any other value do nothing.
                    getLiveUrl(listBean.getId());
                } else {
                    if ("3".equals(String.valueOf(listBean.getLiveStatus()))) {
                        getLiveUrl(listBean.getId());
                    }
                }
            }
        });
    }

    /**
     * Posts liveId to api/live/getLiveUrl. On success, the returned live info goes to
     * PolyvLoginUtils.requestLiveStatus with the current user's mobile and nickname; on error, the
     * message is shown as a toast.
     */
    private void getLiveUrl(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("liveId", id);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", hashMap, true, new NovateUtils.setRequestReturn<GetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(GetLiveUrl getLiveUrl) {
                LiveInfoBean liveInfoBean = getLiveUrl.getData();
                PolyvLoginUtils.requestLiveStatus(getActivity(), UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), liveInfoBean);

            }
        });

    }

    @Override
    protected void loadData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("dictVideoParent", dictVideoParent);
        // The response reaches onSuccess with this same path string, which is how that method
        // tells it apart from other responses.
        basePresenter.getPostData(mContext, "api/live/findLiveCourseCatalogList", hashMap, false);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void onSuccess(String path, Object o) {
        if ("api/live/findLiveCourseCatalogList".equals(path)) {
            Gson gson = new Gson();
            // The presenter returns an untyped Object, so it is serialized to JSON and parsed
            // again with a TypeToken to get typed LiveDetailsFragmentBean items.
            String data = new Gson().toJson(o);
            Type type = new TypeToken<List<LiveDetailsFragmentBean>>() {
            }.getType();
            List<LiveDetailsFragmentBean> array = gson.fromJson(data, type);
            // An empty or missing list shows the empty-state layout with a "no catalogue" message
            // in place of the list.
            if (Validate.isNotEmpty(array)) {
                adapter.replaceData(array);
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
    public void onFail(String msg) {

    }

    /**
     * Binds catalogue rows. The status label and its color follow liveStatus: 1 (live now) and 3
     * (starting soon) are red, 2 (aired) is gray, and 0 shows the start and end times in gray.
     */
    public class Adapter extends BaseQuickAdapter<LiveDetailsFragmentBean, BaseViewHolder> {
        public Adapter(int layoutResId, @Nullable List<LiveDetailsFragmentBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveDetailsFragmentBean item) {
            helper.setText(R.id.tev_name, item.getLiveName());
            //1:正在直播 2:已直播 3:即将开播
            String value = String.valueOf(item.getLiveStatus());
            if ("1".equals(value)) {
                helper.setText(R.id.tev_state, "正在直播");
                helper.setTextColor(R.id.tev_state, mContext.getResources().getColor(R.color.red));
            } else if ("3".equals(value)) {
                helper.setText(R.id.tev_state, "即将开播");
                helper.setTextColor(R.id.tev_state, mContext.getResources().getColor(R.color.red));
            } else if ("2".equals(value)) {
                helper.setText(R.id.tev_state, "已直播");
                helper.setTextColor(R.id.tev_state, mContext.getResources().getColor(R.color.color_999999));
            } else if ("0".equals(value)) {
                helper.setText(R.id.tev_state, "直播时间：" + item.getTimeStart() + " — " + item.getTimeEnd());
                helper.setTextColor(R.id.tev_state, mContext.getResources().getColor(R.color.color_999999));
            }

        }
    }
}
