package com.drabefen.fastmeetingcloud.model.configCenter;

import java.util.List;

/** Reply of the config centre's servers/addresses: each service type with its addresses. */
public class ServerAddressResultDto {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String type;
        private List<Address> addresses;

        public String getType() {
            return type;
        }

        public List<Address> getAddresses() {
            return addresses;
        }

        public static class Address {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
