package com.garrenex.zhxl.common.entity;

import java.util.List;

/**
 * Reply of the line detail call (CAR_LINE_WITH_TIME): the line, the other line of the same name
 * (the opposite direction) and the stations in running order; also of the station detail call
 * (StationInfo): the lines through the station.
 */
public class LineInfo {
    /**
     * Parts missing from the reply stay null, so each level can be null.
     */
    private JsonrBean jsonr;

    public JsonrBean getJsonr() {
        return jsonr;
    }

    public static class JsonrBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private LineBean line;
            /**
             * Only lineId is kept, which is enough to load the other direction.
             */
            private List<OtherlinesBean> otherlines;
            private List<StationsBean> stations;
            /**
             * Only the station detail reply carries lines. The line detail reply uses line and
             * stations.
             */
            private List<LinesBean> lines;

            public LineBean getLine() {
                return line;
            }

            public List<OtherlinesBean> getOtherlines() {
                return otherlines;
            }

            public List<StationsBean> getStations() {
                return stations;
            }

            public List<LinesBean> getLines() {
                return lines;
            }

            public static class LineBean {
                private String lineId;
                private String name;
                /**
                 * Kept as the server sends it, and 0 when absent.
                 */
                private int direction;
                /**
                 * Price and times stay text and are never parsed here.
                 */
                private String price;
                private String startSn;
                private String endSn;
                private String firstTime;
                private String lastTime;

                public String getLineId() {
                    return lineId;
                }

                public String getName() {
                    return name;
                }

                public int getDirection() {
                    return direction;
                }

                public String getPrice() {
                    return price;
                }

                public String getStartSn() {
                    return startSn;
                }

                public String getEndSn() {
                    return endSn;
                }

                public String getFirstTime() {
                    return firstTime;
                }

                public String getLastTime() {
                    return lastTime;
                }

            }

            public static class OtherlinesBean {
                private String lineId;

                public String getLineId() {
                    return lineId;
                }

            }

            /**
             * A line through the station: its state and, when a bus is on its way, how many stops
             * and seconds it still needs.
             */
            public static class LinesBean {
                private LineBean line;
                /**
                 * state is 0 when absent, and stnState is then null.
                 */
                private int state;
                private StnStateBean stnState;

                public LineBean getLine() {
                    return line;
                }

                public int getState() {
                    return state;
                }

                public StnStateBean getStnState() {
                    return stnState;
                }

                public static class StnStateBean {
                    /**
                     * value counts the stops the bus still needs, and travelTime the seconds.
                     */
                    private int value;
                    private int travelTime;

                    public int getValue() {
                        return value;
                    }

                    public int getTravelTime() {
                        return travelTime;
                    }

                }
            }

            /**
             * A station of the line; currentStation is not in the reply, the screen marks the
             * station the user looks at.
             */
            public static class StationsBean {
                private String sId;
                private String sn;
                /**
                 * False after parsing. setCurrentStation marks the station in view, and the
                 * adapter colours and flags that row.
                 */
                private boolean currentStation;

                /**
                 * The getter name getsId follows the field name sId as it stands.
                 */
                public String getsId() {
                    return sId;
                }

                public String getSn() {
                    return sn;
                }

                public boolean isCurrentStation() {
                    return currentStation;
                }

                public void setCurrentStation(boolean currentStation) {
                    this.currentStation = currentStation;
                }
            }
        }
    }
}
