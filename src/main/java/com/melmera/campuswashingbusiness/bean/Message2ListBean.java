/*
 * Holds a status code, a message and a data object that wraps a list of items, each with a title,
 * a content text and a creation time. Reading items goes through getData().getItems(), and either
 * step can return null.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the message list; each content is a JSON text of a Message2ContentBean.
 */
public class Message2ListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private String title;
            /**
             * The content is kept as a raw String, and turning it into a Message2ContentBean takes
             * a separate JSON parse. Text that does not fit that shape fails at that parse, not
             * here.
             */
            private String content;
            /**
             * The creation time is plain text that is never parsed.
             */
            private String createTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
