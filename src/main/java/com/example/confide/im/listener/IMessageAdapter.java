package com.example.confide.im.listener;

import com.example.confide.im.bean.MessageInfo;

/**
 * What a message list adapter is told when its data source changes.
 */
public interface IMessageAdapter {
    void onDataSourceChange(int dataSourceChangeType, int value);

    void onDataSourceChange(int dataSourceChangeType, MessageInfo messageInfo);

    void onScrollToEnd();
}
