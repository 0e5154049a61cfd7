/*
 * Wraps a single OfflineMessageBean in the public field entity.
 */
package com.example.confide.im.bean;

public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;

}
