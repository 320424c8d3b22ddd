/*
 * Shows a reminder screen whose image comes from the "picUrl" extra. A "to study" button is made
 * visible only when the "type" extra equals 1. onCreate must call ButterKnife.bind before touching
 * tevTostudy or imgHint, because those fields are null until binding. Clicks on close or study
 * reach onViewClicked through the generated binding. Close just finishes; study opens
 * MainLeLstActivity and then finishes.
 */
package com.syvovia.onlineschool.jwactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLeLstActivity;
import com.kproduce.roundcorners.RoundTextView;

public class JWLiveXActivity extends Activity {
    @BindView(R.id.tev_tostudy)
    RoundTextView tevTostudy;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    private int type;
    private String picUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveremind);
        ButterKnife.bind(this);
        // If no "type" extra is sent, the default -1 fails the check below, so the button keeps
        // whatever visibility the layout gives it.
        type = getIntent().getIntExtra("type", -1);
        // getStringExtra returns null when the caller sent no "picUrl", replacing the empty-string
        // default of the field.
        picUrl = getIntent().getStringExtra("picUrl");
        GlideUtils.loadIMG(this, imgHint, picUrl, R.drawable.zhiboremind);
        if (type == 1) {
            tevTostudy.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.tev_close, R.id.tev_tostudy})
    public void onViewClicked(View view) {
        // A repeated click on the same view id inside ButtonUtils' window is dropped here, on top
        // of the debouncing the binding listener already applies.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tev_close:
                finish();
                break;
            case R.id.tev_tostudy:
                // The next screen is started before finish, so it replaces this reminder rather
                // than returning to it.
                MainLeLstActivity.setTartActivity(this);
                finish();
                break;
            default:
                break;
        }
    }
}
