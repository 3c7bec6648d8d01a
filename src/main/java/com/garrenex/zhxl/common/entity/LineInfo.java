package com.garrenex.zhxl.common.entity;

import java.util.List;

/**
 * Reply of the line detail call (CAR_LINE_WITH_TIME): the line, the other line of the same name
 * (the opposite direction) and the stations in running order; also of the station detail call
 * (StationInfo): the lines through the station.
 */
public class LineInfo {
    private JsonrBean jsonr;

    public JsonrBean getJsonr() {
        return jsonr;
    }

    public void setJsonr(JsonrBean jsonr) {
        this.jsonr = jsonr;
    }

    public static class JsonrBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private LineBean line;
            private List<OtherlinesBean> otherlines;
            private List<StationsBean> stations;
            private List<LinesBean> lines;

            public LineBean getLine() {
                return line;
            }

            public void setLine(LineBean line) {
                this.line = line;
            }

            public List<OtherlinesBean> getOtherlines() {
                return otherlines;
            }

            public void setOtherlines(List<OtherlinesBean> otherlines) {
                this.otherlines = otherlines;
            }

            public List<StationsBean> getStations() {
                return stations;
            }

            public void setStations(List<StationsBean> stations) {
                this.stations = stations;
            }

            public List<LinesBean> getLines() {
                return lines;
            }

            public void setLines(List<LinesBean> lines) {
                this.lines = lines;
            }

            public static class LineBean {
                private String lineId;
                private String name;
                private int direction;
                private String price;
                private String startSn;
                private String endSn;
                private String firstTime;
                private String lastTime;

                public String getLineId() {
                    return lineId;
                }

                public void setLineId(String lineId) {
                    this.lineId = lineId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getDirection() {
                    return direction;
                }

                public void setDirection(int direction) {
                    this.direction = direction;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getStartSn() {
                    return startSn;
                }

                public void setStartSn(String startSn) {
                    this.startSn = startSn;
                }

                public String getEndSn() {
                    return endSn;
                }

                public void setEndSn(String endSn) {
                    this.endSn = endSn;
                }

                public String getFirstTime() {
                    return firstTime;
                }

                public void setFirstTime(String firstTime) {
                    this.firstTime = firstTime;
                }

                public String getLastTime() {
                    return lastTime;
                }

                public void setLastTime(String lastTime) {
                    this.lastTime = lastTime;
                }
            }

            public static class OtherlinesBean {
                private String lineId;

                public String getLineId() {
                    return lineId;
                }

                public void setLineId(String lineId) {
                    this.lineId = lineId;
                }
            }

            /**
             * A line through the station: its state and, when a bus is on its way, how many stops
             * and seconds it still needs.
             */
            public static class LinesBean {
                private LineBean line;
                private int state;
                private StnStateBean stnState;

                public LineBean getLine() {
                    return line;
                }

                public void setLine(LineBean line) {
                    this.line = line;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public StnStateBean getStnState() {
                    return stnState;
                }

                public void setStnState(StnStateBean stnState) {
                    this.stnState = stnState;
                }

                public static class StnStateBean {
                    private int value;
                    private int travelTime;

                    public int getValue() {
                        return value;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }

                    public int getTravelTime() {
                        return travelTime;
                    }

                    public void setTravelTime(int travelTime) {
                        this.travelTime = travelTime;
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
                private boolean currentStation;

                public String getsId() {
                    return sId;
                }

                public void setsId(String sId) {
                    this.sId = sId;
                }

                public String getSn() {
                    return sn;
                }

                public void setSn(String sn) {
                    this.sn = sn;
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
