/*
 * Holds a parsed event-detail answer. Gson fills each field from the JSON key of the same name, so
 * renaming a field stops it from being read. Only reason, the title, the content and each
 * picture's caption and link have getters; the other fields are parsed but not exposed.
 */
package com.syretia.future.bean;

import java.util.List;

/**
 * Juhe queryDetail answer: one event with its text and pictures.
 */
public class DetailInfo {
    private String reason;
    private int error_code;
    private List<ResultBean> result;

    public String getReason() {
        return reason;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String e_id;
        private String title;
        private String content;
        private String picNo;
        private List<PicUrlBean> picUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<PicUrlBean> getPicUrl() {
            return picUrl;
        }

        public static class PicUrlBean {
            private String pic_title;
            private int id;
            private String url;

            public String getPic_title() {
                return pic_title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
