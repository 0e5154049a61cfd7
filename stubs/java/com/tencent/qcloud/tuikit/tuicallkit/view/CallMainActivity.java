// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit, the app's customised fork), not served here: only the members the app calls.
package com.tencent.qcloud.tuikit.tuicallkit.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.call.TUICallObserver;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

/** The call screen: who is in the call and a hang-up button; it closes when the call ends. */
public class CallMainActivity extends Activity {
    private final TUICallObserver observer = new TUICallObserver() {
        @Override
        public void onCallBegin(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallObserverExtraInfo info) {
            show();
        }

        @Override
        public void onCallEnd(TUICommonDefine.RoomId roomId, TUICallDefine.MediaType mediaType, TUICallDefine.Role role, long totalTime) {
            finish();
        }
    };
    private TextView status;

    /**
     * This screen is only a status line and a hang-up button. The kit's real call screen also
     * shows the call's video and controls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        Button hangup = new Button(this);
        hangup.setText("挂断");
        hangup.setOnClickListener(v -> TUICallEngine.createInstance(this).hangup(null));
        root.addView(status);
        root.addView(hangup);
        setContentView(root);
        TUICallEngine.createInstance(this).addObserver(observer);
        show();
    }

    private void show() {
        TUICallEngine.Call call = TUICallEngine.createInstance(this).getCall();
        if (call == null) {
            finish();
            return;
        }
        status.setText((call.mediaType == TUICallDefine.MediaType.Video ? "视频通话 " : "语音通话 ") + call.calleeIdList
                + (call.beginTime == 0 ? " 呼叫中" : " 通话中"));
    }

    @Override
    protected void onDestroy() {
        TUICallEngine.createInstance(this).removeObserver(observer);
        super.onDestroy();
    }
}
