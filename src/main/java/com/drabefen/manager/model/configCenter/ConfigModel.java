/*
 * Lazily created singleton that pulls configuration from a config center over HTTP and hands it to
 * the native ConfigChannel layer. obtainConfigAddress asks a list of config-center addresses in
 * turn for service addresses and stores them through ServerConfig.updateAddress, and
 * obtainNetConfig replaces the contents of ConfigChannelModel with network features.
 * obtainLocalConfig fetches local features; when the server says they are not latest, they are
 * written to localConfig.txt and converted by setToFrameCore. keyList is the shared state:
 * setToFrameCore fills it and testConfigLocal reads it.
 */
package com.drabefen.manager.model.configCenter;

import com.google.gson.Gson;
import com.drabefen.http.AnalyticHttpRequest;
import com.drabefen.http.base.BaseHttpRequest;
import com.drabefen.log.Logger;
import com.drabefen.manager.Process.ProcessTask;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.model.ConfigChannelModel;
import com.drabefen.manager.server.ServerManager;
import com.drabefen.manager.util.IoUtils;
import com.drabefen.manager.util.SDUtils;
import com.drabefen.nativeapi.adaptor.LocalConfig;
import com.drabefen.nativeapi.interfaces.ConfigChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigModel {

    public static final String FSMEETING_CONFIG_LOCAL_FILE_NAME = "localConfig.txt";
    /**
     * Feature keys from the last setToFrameCore call, in the order they were converted;
     * testConfigLocal logs the value ConfigChannel returns for each.
     */
    private List<String> keyList = new ArrayList<>();

    private static ConfigModel sConfigModel;

    /**
     * Creates the instance on the first call, which also registers the device-parameter inquiry
     * with ConfigChannel; later calls return that same object.
     */
    public static ConfigModel getInstance() {
        if(sConfigModel == null) {
            sConfigModel = new ConfigModel();
        }
        return sConfigModel;
    }

    private ConfigModel() {
        ConfigChannel.getInstance().setPropInquiryInterface(new ConfigGetDeviceParam());
    }

    /**
     * Returns null both when the file is absent and when reading or casting it fails, so callers
     * cannot tell the two apart; getFeatureVersion and freshFeatureVersion treat both as having no
     * stored config.
     */
    public ConfigLocalDto getLocalConfigFromFile() {
        File file = new File(SDUtils.getConfigDir() + File.separator + FSMEETING_CONFIG_LOCAL_FILE_NAME);
        if(!file.exists()) {
            return null;
        }
        ConfigLocalDto dto = null;
        try {
            dto = (ConfigLocalDto) IoUtils.readObject(file);
        } catch (Exception e) {
            Logger.error("ConfigModel", "catch Exception\n" + e.getMessage());
        }
        return dto;
    }

    /**
     * A null dto is ignored and leaves the existing file untouched.
     */
    public void setLocalConfigToFile(ConfigLocalDto dto) {
        if(dto == null) {
            return;
        }
        File file = new File(SDUtils.getConfigDir() + File.separator + FSMEETING_CONFIG_LOCAL_FILE_NAME);
        // The old file is deleted before writing, so if writeObject fails nothing is left on disk
        // and the next getLocalConfigFromFile returns null rather than stale data.
        if(file.exists()) {
            file.delete();
        }

        try {
            IoUtils.writeObject(dto, file);
        } catch (Exception e) {
            Logger.error("ConfigModel", "catch Exception\n" + e.getMessage());
        }
    }

    /**
     * Reuses the shared localConfigCallback, so no ProcessTask hears the result, and a failed
     * request leaves both the file and the frame core unchanged.
     */
    public void  obtainLocalConfig(String address) {
        AnalyticHttpRequest requestMethod=new AnalyticHttpRequest();
        requestMethod.getLocalConfigFromConfigCenter(localConfigCallback,new ConfigLocalRequestDto(),address);
    }

    public void obtainConfigAddress(String[] configAddress, ProcessTask processTask) {
        // With a null or empty list the method returns at once and the given processTask is never
        // completed.
        if(configAddress == null || configAddress.length <= 0){
            return;
        }
        AnalyticHttpRequest requestMethod = new AnalyticHttpRequest();
        requestMethod.getServerAddress(new GetConfigAddressCallBack(configAddress,processTask), new ServerAddressRequestDto(), configAddress[0]);
    }

    class GetConfigAddressCallBack implements BaseHttpRequest.HttpResult {

        String[] configAddress;

        ProcessTask processTask;

        /**
         * Position in configAddress of the address currently being queried; onFailure advances it
         * and onSuccess reports the entry it points at.
         */
        int index = 0;

        public GetConfigAddressCallBack(String[] configAddress, ProcessTask processTask){
            this.configAddress = configAddress;
            this.processTask = processTask;
        }

        @Override
        public void onSuccess(String url, String responseString) {
            Logger.info("ConfigCenter",responseString);
            try {
                Gson gson=new Gson();
                ServerAddressResultDto resultDto=gson.fromJson(responseString,ServerAddressResultDto.class);
                Map<String, String> configAddressMap = new HashMap<>();
                // Each result maps its type to the URL of its first address; results with no
                // addresses are skipped, and a repeated type keeps the URL of the later result.
                for (ServerAddressResultDto.Result result : resultDto.getResult()) {
                    if (result.getAddresses() == null || result.getAddresses().size() < 1) {
                        continue;
                    }
                    configAddressMap.put(result.getType(), result.getAddresses().get(0).getUrl());
                }
                ServerConfig.updateAddress(BaseApplication.getContext(), configAddressMap);
            } catch (Exception e) {
                // A response that fails to parse is not retried on the next address; the task is
                // completed with false at once.
                e.printStackTrace();
                if (processTask != null) {
                    processTask.complete(false,e.getMessage());
                }
                return;
            }
            if(processTask != null){
                // Reports the address that answered: with addresses a, b, c, where a fails and b
                // succeeds, index is 1 and b is passed.
                processTask.complete(true,"",configAddress[index]);
            }
        }

        @Override
        public void onFailure(String url, int errorCode, String errorMessage) {
            // try the next config center address unless connected to the FM server
            if(!ServerManager.getInstance().isCurFMServer()){
                // Retries reuse this same callback object, so index carries over; once the last
                // entry has failed, the code below reports the final error.
                if(configAddress != null && configAddress.length > index+1){
                    index++;
                    new AnalyticHttpRequest().getServerAddress(this, new ServerAddressRequestDto(), configAddress[index]);
                    return;
                }
            }
            Logger.info("ConfigCenter", "getServerAddressCallback errorCode: " + errorCode);
            if (processTask != null) {
                processTask.complete(false,errorMessage);
            }
        }
    }

    private BaseHttpRequest.HttpResult localConfigCallback=new BaseHttpRequest.HttpResult() {
        @Override
        public void onSuccess(String url, String responseString) {
            try {
                ConfigLocalResultDto resultDto = new Gson().fromJson(responseString,
                        ConfigLocalResultDto.class);

                Logger.info("Config", "Server Get " + responseString);

                // Only a result not marked latest is applied, first to the file and then into
                // ConfigChannelModel; a latest result leaves both as they were.
                if(!resultDto.getResult().isLatest()) {
                    setLocalConfigToFile(resultDto.getResult());
                    setToFrameCore(resultDto.getResult());
                }
            } catch (Exception e) {
                Logger.info("ConfigModel", "catch exception " + e.getMessage());
            }
        }

        @Override
        public void onFailure(String url, int errorCode, String errorMessage) {
        }
    };

    /**
     * A new callback is created per call, so each request reports to its own processTask.
     */
    public void obtainNetConfig(ProcessTask processTask, ConfigNetRequestDto dto, String addr){
        AnalyticHttpRequest requestMethod=new AnalyticHttpRequest();
        requestMethod.getNetConfigFromConfigCenter(new ConfigNetCallback(processTask), dto, addr);

    }

    class ConfigNetCallback implements BaseHttpRequest.HttpResult {

        ProcessTask processTask;

        public ConfigNetCallback(ProcessTask processTask){
            this.processTask = processTask;
        }

        @Override
        public void onSuccess(String url, String responseString) {
            try {
                ConfigNetResultDto resultDto = new Gson().fromJson(responseString,
                        ConfigNetResultDto.class);
                Logger.info("Config", "Set " + new Gson().toJson(resultDto.resultToMap()));
                ConfigChannelModel model = ConfigChannelModel.getInstance();
                // Clearing first means keys missing from the new response do not survive from an
                // earlier one.
                model.clear();
                model.setConfigByMap(resultDto.resultToMap());
                if(processTask != null) {
                    processTask.complete(true, "");
                }
            } catch (Exception e) {
                Logger.error("Config", "Set " + e.getMessage());
                if(processTask != null) {
                    processTask.complete(false, e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(String url, int errorCode, String errorMessage) {
            if(processTask != null) {
                processTask.complete(false, errorMessage);
            }
            Logger.error("Config", "Set " + errorMessage);
        }
    };

    /**
     * Keeps the stored features but sets the stored feature version to 0, which is also what
     * getFeatureVersion returns when no file exists; with no stored file nothing is written.
     */
    public void freshFeatureVersion() {
        ConfigLocalDto dto = getLocalConfigFromFile();
        if(dto == null) {
            return;
        }
        dto.setFeatureVersion(0);
        setLocalConfigToFile(dto);
    }



    public int getFeatureVersion() {
        ConfigLocalDto dto = getLocalConfigFromFile();
        if(dto == null) {
            return 0;
        }
        return dto.getFeatureVersion();
    }

    /**
     * Builds one LocalConfig per feature key, each holding one Value per condition entry with its
     * conditions copied into a Condition array. It passes the list to
     * ConfigChannelModel.setLocalConfig and logs a brace-style dump of the same data. It returns
     * without touching keyList when dto or its features are null.
     */
    public void setToFrameCore(ConfigLocalDto dto) {
        if(dto == null) {
            return;
        }
        Map<String, List<ConfigLocalDto.ConditionAndValue>> features = dto.getFeatures();
        if(features == null) {
            return;
        }

        keyList.clear();
        StringBuilder sbLocalConfig = new StringBuilder();
        sbLocalConfig.append("{");
        ArrayList<LocalConfig> list = new ArrayList<>();  // 该参数用于设置到frameCore
        for (String key : features.keySet()) {
            sbLocalConfig.append(key).append(":[");
            keyList.add(key);
            LocalConfig config = new LocalConfig(); //  每个key及对应的values
            config.setCode(key);
            ArrayList<LocalConfig.Value> valueList = new ArrayList<>();
            for (ConfigLocalDto.ConditionAndValue condition : features.get(key)) {
                sbLocalConfig.append("{ conditions:{");
                LocalConfig.Value value = new LocalConfig.Value();
                // 如果value能转换成整数，则转换为整数；否则原样不变
                String tmpValue = condition.getValue().toString();
                // Worked examples: 3.0 gives d1 = 3 and a difference of 0, so "3" is stored; 2.5
                // keeps "2.5"; 3.0E10 is beyond int range, intValue gives 2147483647, the
                // difference is large, so "3.0E10" is kept.
                if(condition.getValue() instanceof  Double) {
                    Double d = (Double) condition.getValue();
                    int d1 = d.intValue();
                    if (Math.abs(d - d1) < 1.0E-11) { //如果相差小于1.0E-11
                        tmpValue = String.valueOf(d1);
                    }
                }
                value.setValue(tmpValue);
                Map<String, String> conditions = condition.getConditions();
                // The array is sized to the map and filled in the map's key iteration order.
                LocalConfig.Condition[] conds = new LocalConfig.Condition[conditions.size()];
                int i = 0;
                for (String property : conditions.keySet()) {
                    conds[i] = new LocalConfig.Condition();
                    conds[i].setValue(conditions.get(property));
                    conds[i].setProperty(property);
                    i++;
                    sbLocalConfig.append(property).append(":").append(conditions.get(property)).append(",");
                }
                // The log prints the raw value, so a stored "3" still appears here as 3.0.
                sbLocalConfig.append("}, value:").append(condition.getValue().toString()).append("},");
                value.setConditions(conds);
                valueList.add(value);
            }
            sbLocalConfig.append("],");
            config.setValues(valueList);
            list.add(config);
        }
        Logger.info("Config", "Local Set " + sbLocalConfig.toString() +  "}");
        ConfigChannelModel model = ConfigChannelModel.getInstance();
        model.setLocalConfig(list);
    }

    /**
     * Logs nothing until setToFrameCore has filled keyList.
     */
    public void testConfigLocal() {
        for (String key : keyList) {
            Logger.info("Config", "Local Get: " + key + ":" + ConfigChannel.getInstance().localGet(key));
        }
    }
}
