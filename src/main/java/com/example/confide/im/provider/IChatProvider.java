package com.example.confide.im.provider;

import com.example.confide.im.MessageAdapter;
import com.example.confide.im.bean.MessageInfo;

import java.util.List;

/**
 * The messages a chat shows, and the adapter told of changes.
 */
public interface IChatProvider {
    List<MessageInfo> getDataSource();

    void setAdapter(MessageAdapter adapter);

    boolean addMessageList(List<MessageInfo> messages, boolean front);

    boolean deleteMessageList(List<MessageInfo> messages);
}
