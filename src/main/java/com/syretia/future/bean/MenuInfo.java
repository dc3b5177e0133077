/*
 * Holds the parsed list of one day's events, filled by Gson by field name. MenuFragment checks
 * reason against "success" before it reads result, and passes each entry's e_id on to open that
 * event's detail.
 */
package com.syretia.future.bean;

import java.util.List;

/**
 * Juhe queryEvent answer: the events of one month and day.
 */
public class MenuInfo {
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
        private String day;
        private String date;
        private String title;
        private String e_id;

        public String getDate() {
            return date;
        }

        public String getTitle() {
            return title;
        }

        public String getE_id() {
            return e_id;
        }
    }
}
