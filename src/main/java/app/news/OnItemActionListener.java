/*
 * Click callbacks that the host activity implements; both list fragments cast their context to
 * this type.
 */
package app.news;

import app.api.model.DataMap2;

public interface OnItemActionListener {
    /**
     * 最新消息的點選項目回呼函式
     */
    void onNewsClick(DataMap2 item);

    /**
     * 防詐指南的點選項目回呼函式
     */
    void onGuideClick(DataMap2 item);
}
