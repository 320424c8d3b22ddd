// Stand-in for Polyv's live room (com.easefun.polyv.cloudclassdemo.watch): a screen that shows the
// channel and the viewer it was opened for.
package com.easefun.polyv.cloudclassdemo.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;

public class PolyvCloudClassHomeActivity extends Activity {
    public static void startActivityForLiveWithParticipant(Activity activity, String channelId, String userId, boolean isAlone, boolean isParticipant, String rtcType) {
        // Only channelId is passed on here; userId, isAlone, isParticipant and rtcType are
        // ignored, unlike Polyv's live room.
        activity.startActivity(new Intent(activity, PolyvCloudClassHomeActivity.class).putExtra("channelId", channelId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setId(android.R.id.text1);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF333333);
        text.setText("直播间 " + getIntent().getStringExtra("channelId") + "\n" + PolyvVClassGlobalConfig.username);
        setContentView(text);
    }
}
