package com.garrenex.zhxl.common.entity;

import java.util.List;

/**
 * Reply of the station detail call (CAR_STATION): for each line through the station its state and,
 * when a bus is on its way, how many stops and seconds it still needs.
 */
public class StationInfo {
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
            private List<LinesBean> lines;

            public List<LinesBean> getLines() {
                return lines;
            }

            public void setLines(List<LinesBean> lines) {
                this.lines = lines;
            }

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

                public static class LineBean {
                    private String lineId;
                    private int direction;

                    public String getLineId() {
                        return lineId;
                    }

                    public void setLineId(String lineId) {
                        this.lineId = lineId;
                    }

                    public int getDirection() {
                        return direction;
                    }

                    public void setDirection(int direction) {
                        this.direction = direction;
                    }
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
        }
    }
}
