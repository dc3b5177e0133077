/*
 * Holds one parsed page of a channel's news, nested as the JSON is: the response body, then
 * pagebean, then the content list. Gson fills the fields by name, so both the nesting and the
 * names must match the answer. NewsListFragment reads currentPage and allPages to decide whether
 * another page exists, and reads each entry's link and title to open it.
 */
package com.syretia.future.bean;

import java.util.List;

/**
 * ShowAPI news of one channel, one page at a time (109-35).
 */
public class NewsInfo {
    private int showapi_res_code;
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private PagebeanBean pagebean;

        public PagebeanBean getPagebean() {
            return pagebean;
        }

        public static class PagebeanBean {
            /**
             * Together with currentPage this sets the paging rule: another page exists while
             * currentPage is below allPages. For example, 2 of 5 allows a further request, while 5
             * of 5 ends loading.
             */
            private int allPages;
            private int currentPage;
            private List<ContentlistBean> contentlist;

            public int getAllPages() {
                return allPages;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            /**
             * The entries of this page only; NewsListFragment appends them to what earlier pages
             * gave.
             */
            public List<ContentlistBean> getContentlist() {
                return contentlist;
            }

            public static class ContentlistBean {
                private String title;
                private String link;
                private String source;
                private String pubDate;
                private int type;
                private List<ImageurlsBean> imageurls;

                public String getTitle() {
                    return title;
                }

                public String getLink() {
                    return link;
                }

                public String getSource() {
                    return source;
                }

                public String getPubDate() {
                    return pubDate;
                }

                public int getType() {
                    return type;
                }

                public List<ImageurlsBean> getImageurls() {
                    return imageurls;
                }

                public static class ImageurlsBean {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
