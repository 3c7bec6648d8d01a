package com.drabefen.manager.model.configCenter;

import java.util.List;

/**
 * The config centre's server addresses: per type (a ServerConfig key) the addresses, best first.
 */
public class ServerAddressResultDto {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /**
     * One server type with its addresses; the address list keeps the received order, so index 0 is
     * the best.
     */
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
