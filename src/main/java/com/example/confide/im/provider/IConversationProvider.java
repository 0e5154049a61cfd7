package com.example.confide.im.provider;

import com.example.confide.im.ConversationListAdapter;
import com.example.confide.im.bean.ConversationInfo;

import java.util.List;

/**
 * The conversations a list shows, and the adapter told of changes.
 */
public interface IConversationProvider {
    List<ConversationInfo> getDataSource();

    void attachAdapter(ConversationListAdapter adapter);
}
