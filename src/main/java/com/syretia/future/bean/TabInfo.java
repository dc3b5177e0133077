/*
 * Holds the parsed channel list, filled by Gson by field name. NewsFragment builds one news page
 * per entry from its channelId and passes the entries to its tab adapter.
 */
package com.syretia.future.bean;

import java.util.List;

/**
 * ShowAPI channel list (109-34).
 */
public class TabInfo {
    private int showapi_res_code;
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private List<ChannelListBean> channelList;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public static class ChannelListBean {
            private String channelId;
            private String name;

            public String getChannelId() {
                return channelId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
