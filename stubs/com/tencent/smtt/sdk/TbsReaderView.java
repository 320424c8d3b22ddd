// Stand-in for Tencent X5's TbsReaderView (com.tencent.smtt.sdk): instead of rendering the document
// it shows the path of the file it was asked to open.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

public class TbsReaderView extends FrameLayout {
    private final TextView mText;

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mText = new TextView(context);
        mText.setTextColor(0xFF333333);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        mText.setPadding(pad, pad, pad, pad);
        addView(mText);
    }

    /** Whether a file of this extension can be opened. */
    public boolean preOpen(String fileType, boolean isLocal) {
        return Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub").contains(String.valueOf(fileType).toLowerCase());
    }

    public void openFile(Bundle bundle) {
        mText.setText(bundle.getString("filePath"));
    }

    public void onStop() {
    }
}
