/*
 * Shows a month calendar of live classes and, under it, the lives for the selected day. onCreate
 * sets the layout, binds the views, then runs init and initData. init builds the presenter and
 * list adapter and requests the current month's day markers and today's lives. Every presenter
 * reply returns through onSuccess, which branches on the request path: the month reply marks days
 * on the calendar, the day reply fills the list, and the subscribe reply updates one item's
 * status. Clicks on an item's buttons either fetch a play URL or subscribe and add a device
 * calendar reminder. Subscribing needs calendar permission, and the click stores homeLiveBean so
 * the permission callback can retry with it.
 */
package com.syvovia.onlineschool.jwactivity.xuexi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.xuexi.XueXiLiAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.main.HomeLiveBean;
import com.syvovia.onlineschool.jwmodel.main.LiveInfoBean;
import com.syvovia.onlineschool.jwmodel.main.MainGetLiveUrl;
import com.syvovia.onlineschool.jwutils.PolyvLoginUtils;
import com.syvovia.onlineschool.jwutils.Utils;
import com.kproduce.roundcorners.RoundTextView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XueXIRiLiActivity extends BaseActivity1 implements BaseContract.View,
        CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener {

    /**
     * Views below are assigned by XueXIRiLiActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before binding.
     */
    @BindView(R.id.tev_left)
    ImageView tevLeft;
    @BindView(R.id.tev_date)
    TextView tevDate;
    @BindView(R.id.tev_right)
    ImageView tevRight;
    @BindView(R.id.tev_today)
    RoundTextView tevToday;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    /**
     * Adapter position of the most recent item child click; it is overwritten on every click.
     */
    private int livePostion;
    /**
     * Id sent with the latest subscribe request; onSuccess matches list items against it, so a
     * second subscribe before the first reply replaces it.
     */
    private String subscribeLiveId;
    /**
     * Item from the latest child click; onRequestPermissionsResult reads it to retry setReminders
     * after the permission dialog.
     */
    HomeLiveBean homeLiveBean;
    XueXiLiAdapter nAdapter;
    /**
     * Created in init; replies to its getPostData calls arrive in onSuccess or onFail.
     */
    BasePresenter basePresenter;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect, then returns true so the title bar is shown.
        commonTitleView.setLeftString("直播日历");
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_livecalendar);
        // Binding must follow baseSetContentView so the views exist, and init must follow binding
        // because it uses the bound views.
        ButterKnife.bind(XueXIRiLiActivity.this);
        init();
        initData();
    }

    public void init() {
        // Prepares the empty-state image and text that layNoorder shows when a day has no lives.
        GlideUtils.loadIMG(XueXIRiLiActivity.this, imgNocontent, R.drawable.zhibos);
        tevNocontent.setText("今天没有直播课程～");
        // The check avoids registering twice; onDestroy unregisters with the same guard.
        if (!EventBus.getDefault().isRegistered(XueXIRiLiActivity.this)) {
            EventBus.getDefault().register(XueXIRiLiActivity.this);
        }
        basePresenter = new BasePresenter(XueXIRiLiActivity.this);
        // Hidden at start because the calendar opens on the current day; onCalendarSelect shows it
        // when another day is picked.
        tevToday.setVisibility(View.GONE);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(XueXIRiLiActivity.this));
        nAdapter = new XueXiLiAdapter(R.layout.item_nearlive1, new ArrayList<>());
        myRecyclerView.setAdapter(nAdapter);
        nAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a quick repeat click on the same view id, so the same request is not sent
                // twice.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                livePostion = position;
                // The adapter list holds HomeLiveBean items, as filled by the findDateLive branch
                // of onSuccess.
                homeLiveBean = (HomeLiveBean) adapter.getData().get(position);
                // tev_state1 and tev_state4 both open the live; tev_state2 starts the subscribe
                // and reminder path.
                if (view.getId() == R.id.tev_state1) {
                    //点击观看直播
                    getLiveUrl(homeLiveBean.getId());
                } else if (view.getId() == R.id.tev_state2) {
                    //预约直播
                    setReminders(homeLiveBean.getId(),
                            homeLiveBean.getTimeStart(),
                            homeLiveBean.getTimeEnd(),
                            homeLiveBean.getLiveName());
                } else if (view.getId() == R.id.tev_state4) {
                    //点击观看直播
                    getLiveUrl(homeLiveBean.getId());
                }
            }
        });

        // First loads: markers for the whole current month, then the lives for today.
        getCalendarLive(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
        getDateLive(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());

    }


    //获取北京时间
    public static String getNowTime() {
        // Formats the current instant in GMT+08:00 as eight digits of year, month and day, a
        // space, then 24-hour hours and minutes. TimeZone.setDefault also changes the JVM-wide
        // default zone, which affects every later formatter that relies on the default.
        TimeZone timeZoneBeiJing = TimeZone.getTimeZone("GMT+08:00"); //East8zone
        TimeZone.setDefault(timeZoneBeiJing);
        SimpleDateFormat sdfBeiJing = new SimpleDateFormat("yyyyMMdd HH:mm");
        sdfBeiJing.setTimeZone(timeZoneBeiJing);
        return sdfBeiJing.format(new Date(System.currentTimeMillis())); // 当期北京时间
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(XueXIRiLiActivity.this)) {
            EventBus.getDefault().unregister(XueXIRiLiActivity.this);
        }
    }

    /**
     * Attaches this activity as select, year and month listener, then writes the header as year +
     * 年 + month + 月 with an unpadded month.
     */
    public void initData() {
        //设置日期点击事件
        mCalendarView.setOnCalendarSelectListener(this);
        //设置年份改变事件
        mCalendarView.setOnYearChangeListener(this);
        //设置月份改变事件
        mCalendarView.setOnMonthChangeListener(this);
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        tevDate.setText(year + "年" + month + "月");
    }

    /**
     * 构建标记的数据，可以使自定义的一个 Calendar 类也可以直接拿 Calendar 类也可以直接拿 Calendar 直接进行扩展操作
     *
     * @param year
     * @param month
     * @param day
     * @param color
     * @param text
     * @return
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds a marked day: the color and text become its main scheme, then an empty Scheme and
        // two green schemes (假 and 节) are appended.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * 获取直播链接
     *
     * @param liveId
     */
    private void getLiveUrl(String liveId) {
        // Posts liveId to api/live/getLiveUrl. On success, the returned LiveInfoBean goes to
        // PolyvLoginUtils.requestLiveStatus with the logged-in user's mobile and nickname. On
        // error, a toast shows the throwable's message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", map, false, new NovateUtils.setRequestReturn<MainGetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(MainGetLiveUrl mainGeteUrl) {
                LiveInfoBean live = mainGeteUrl.getData();
                PolyvLoginUtils.requestLiveStatus(XueXIRiLiActivity.this, UserConfig.getUser().getMobile(),
                        UserConfig.getUser().getNickName(), live);
            }
        });
    }

    /**
     * 设置预约提醒
     *
     * @param timeStart
     * @param timeEnd
     * @param liveName
     */
    public void setReminders(String liveId, String timeStart, String timeEnd, String liveName) {
        //已经有了日历权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            // The subscribe request and reminder run only when both read and write calendar
            // permissions are granted; otherwise both are requested under code 123. The request
            // casts mContext to Activity, so it needs an Activity context.
            HashMap<String, Object> map = new HashMap<>();
            map.put("liveId", liveId);
            // Stored before the request so the subscribe reply in onSuccess can find the matching
            // list item.
            subscribeLiveId = liveId;
            basePresenter.getPostData(mContext, "/api/live/userLiveSubscribe", map, false);
            // The device reminder is written right away and does not wait for the server reply.
            Utils.setReminders(XueXIRiLiActivity.this, timeStart, timeEnd, liveName);
        } else {
            //没有权限 申请权限
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 123);
        }
    }

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 123 is handled, and only the first result (READ_CALENDAR) is checked.
        // setReminders then checks both permissions again, so if write was refused it asks again.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setReminders(homeLiveBean.getId(),
                        homeLiveBean.getTimeStart(),
                        homeLiveBean.getTimeEnd(),
                        homeLiveBean.getLiveName());
            } else {
                Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs script in the loaded page that caps every img at full width with automatic height, so
     * wide images scale down.
     */
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';" +
                "}" +
                "})()");
    }

    /**
     * Sets an onclick on every img that calls window.imagelistner.openImage with the image src,
     * then sends the whole page HTML to imagelistner.processHTML. Both calls need a JavaScript
     * interface named imagelistner on the WebView.
     */
    private void addImageClickListner(WebView webView) {
        // 遍历所有的图片，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "    objs[i].onclick =function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
        webView.loadUrl("javascript:imagelistner.processHTML(document.documentElement.outerHTML);");
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


    @Override
    public void onSuccess(String url, Object o) {
        // The presenter result is serialized back to JSON with Gson and then parsed again into the
        // list type that the request path expects.
        Gson gson = new Gson();
        String result = gson.toJson(o);
        if (Interface.findCalendarLive.equals(url)) {
            Type Types = new TypeToken<List<CalendarLiveInfo>>() {
            }.getType();
            List<CalendarLiveInfo> list = new Gson().fromJson(result, Types);
            setcalendarLiveData(list);

        } else if (Interface.findDateLive.equals(url)) {
            Type Types = new TypeToken<List<HomeLiveBean>>() {
            }.getType();
            List<HomeLiveBean> list = new Gson().fromJson(result, Types);
            // The list is replaced in full; layNoorder shows only when the day has no lives, so an
            // empty reply clears the previous day's items.
            nAdapter.replaceData(list);
            if (Validate.isNotEmpty(list)) {
                layNoorder.setVisibility(View.GONE);
            } else {
                layNoorder.setVisibility(View.VISIBLE);
            }
        } else if ("/api/live/userLiveSubscribe".equals(url)) {
            //预约操作
            for (int i = 0; i < nAdapter.getData().size(); i++) {
                HomeLiveBean item = (HomeLiveBean) nAdapter.getData().get(i);
                if (item.getId() != null && item.getId().equals(subscribeLiveId)) {
                    item.setSubscribeStatus(0);
                    nAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Keeps only entries whose state is the exact string "true" and whose date splits on "-" into
     * three parts, parsed as year, month and day. Any other date shape is skipped, and a
     * non-numeric part throws NumberFormatException. Each kept day is keyed by the toString of a
     * Calendar built from the same numbers. An empty list passes an empty map.
     */
    public void setcalendarLiveData(List<CalendarLiveInfo> list) {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            CalendarLiveInfo info = list.get(i);
            if ("true".equals(info.getState())) {
                if (info.getDate().split("-").length == 3) {
                    map.put(getSchemeCalendar(Integer.parseInt(info.getDate().split("-")[0]),
                            Integer.parseInt(info.getDate().split("-")[1]),
                            Integer.parseInt(info.getDate().split("-")[2]), 0xFF13ACF0, "多").toString(),
                            getSchemeCalendar(Integer.parseInt(info.getDate().split("-")[0]),
                                    Integer.parseInt(info.getDate().split("-")[1]),
                                    Integer.parseInt(info.getDate().split("-")[2]), 0xFF13ACF0, "多"));
                }
            }
        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Receives debounced clicks from the binding class. Today jumps back to the current day and
     * rewrites the header; the arrows only scroll the calendar.
     */
    @OnClick({R.id.tev_left, R.id.tev_right, R.id.tev_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_left:
                mCalendarView.scrollToPre();
                break;
            case R.id.tev_right:
                mCalendarView.scrollToNext();
                break;
            case R.id.tev_today:
                mCalendarView.scrollToCurrent();
                tevDate.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {
        // Header follows the picked day's month; the Today button shows only when the picked day
        // is not today; then that day's lives are requested.
        tevDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        if (calendar.isCurrentDay()) {
            tevToday.setVisibility(View.GONE);
        } else {
            tevToday.setVisibility(View.VISIBLE);
        }
        getDateLive(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /**
     * Pads month and day to two digits, but not the year. For example, month 3 and day 7 give
     * year-03-07, while month 12 and day 25 stay 12 and 25.
     */
    public void getDateLive(int year, int month, int day) {
        String mYear = year + "";
        String mMonth = month + "";
        String mDate;

        if (month < 10) mMonth = "0" + month;
        if (day < 10) mDate = "0" + day;
        else mDate = day + "";
        String date = mYear + "-" + mMonth + "-" + mDate;
        HashMap<String, Object> map = new HashMap<>();
        map.put("date", date);
        basePresenter.getPostData(XueXIRiLiActivity.this, Interface.findDateLive, map, false);
    }

    @Override
    public void onYearChange(int i) {

    }

    /**
     * Delivered on the main thread between the register in init and the unregister in onDestroy;
     * an UPDATE_CALENDEAR message takes no action here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (EventKeys.UPDATE_CALENDEAR == event.getKeysEnum()) {
        }
    }

    @Override
    public void onFail(String message) {
    }

    /**
     * i is the year and i1 the month now shown, so paging the calendar reloads that month's
     * markers.
     */
    @Override
    public void onMonthChange(int i, int i1) {
        getCalendarLive(i, i1);

    }

    /**
     * Sends selectDate as year-MM. For example, month 9 becomes 09 and month 11 stays 11.
     */
    public void getCalendarLive(int year, int month) {
        String mYear = year + "";
        String mMonth = month + "";
        if (month < 10) mMonth = "0" + month;
        String selectDate = mYear + "-" + mMonth;
        HashMap<String, Object> map = new HashMap<>();
        map.put("selectDate", selectDate);
        basePresenter.getPostData(XueXIRiLiActivity.this, Interface.findCalendarLive, map, false);

    }

    /**
     * Gson fills date and state from JSON keys of the same names; state is compared as text, not
     * as a boolean.
     */
    public class CalendarLiveInfo {
        private String date;
        private String state;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }


}
