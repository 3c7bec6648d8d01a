package com.raltaro.wisdomcity.entity.service;

import java.util.List;

/** A service module: in its body, the channels (name, icon, link) shown as a grid of tiles. */
public class NewModuleBean {
    /**
     * body and its channelList may each be null, so getBody().getChannelList() needs both checked.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ChannelListBean> channelList;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public static class ChannelListBean {
            private String name;
            private String icon;
            /**
             * The snake-case name carries through to its getter, getLink_url.
             */
            private String link_url;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getLink_url() {
                return link_url;
            }
        }
    }
}
