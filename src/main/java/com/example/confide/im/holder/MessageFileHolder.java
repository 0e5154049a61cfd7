/*
 * File bubble. After the base holder binds the shared row parts, this shows the file name taken
 * from MessageFileBean.
 */
package com.example.confide.im.holder;

import android.view.View;
import android.widget.TextView;

import com.example.confide.R;
import com.example.confide.im.bean.MessageFileBean;
import com.example.confide.im.bean.MessageInfo;

/**
 * A file bubble: the file name.
 */
public class MessageFileHolder extends MessageContentHolder {
    private final TextView fileNameText;

    public MessageFileHolder(View itemView) {
        super(itemView);
        fileNameText = itemView.findViewById(R.id.file_name_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_file;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // The cast requires a MessageFileBean. An empty name shows when the message had no file
        // element.
        fileNameText.setText(((MessageFileBean) msg).getFileName());
    }
}
