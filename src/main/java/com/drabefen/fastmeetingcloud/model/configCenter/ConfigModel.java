/*
 * Fetches local-feature configuration from the config center, caches it as a serialized
 * ConfigLocalDto under the config directory, and hands it to the config channel. obtainLocalConfig
 * sends a ConfigLocalRequestDto carrying the cached feature version. On success the response is
 * parsed with Gson and, unless marked latest, written to the file and converted by setToFrameCore
 * into LocalConfig entries. keyList keeps the feature codes last pushed so testConfigLocal can
 * read them back through ConfigChannel.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.okhttp.AnalysisRequest;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.ConfigChannelModel;
import com.drabefen.manager.util.IoUtils;
import com.drabefen.manager.util.SDUtils;
import com.drabefen.nativeapi.adaptor.LocalConfig;
import com.drabefen.nativeapi.interfaces.ConfigChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class ConfigModel {
    public static final String FSMEETING_CONFIG_LOCAL_FILE_NAME = "localConfig.txt";
    private static ConfigModel instance;

    private List<String> keyList = new ArrayList<>();

    /**
     * Registers the reflection-based property lookup with ConfigChannel, so the first getInstance
     * call also installs it.
     */
    private ConfigModel() {
        ConfigChannel.getInstance().setPropInquiryInterface(new ConfigGetDeviceParam());
    }

    public static ConfigModel getInstance() {
        if (instance == null)
            instance = new ConfigModel();
        return instance;
    }

    /**
     * Returns null both when the file is absent and when reading or casting it throws, so callers
     * treat a damaged cache like no cache.
     */
    public ConfigLocalDto getLocalConfigFromFile() {
        String fileName = SDUtils.getConfigDir() + File.separator + FSMEETING_CONFIG_LOCAL_FILE_NAME;
        File file = new File(fileName);
        if (!file.exists())
            return null;

        ConfigLocalDto lc = null;

        try {
            lc = (ConfigLocalDto) IoUtils.readObject(file);
        } catch (Exception e) {
            Logger.error("ConfigModel", "catch Exception\n" + e.getMessage());
        }
        return lc;
    }

    public void setLocalConfigToFile(ConfigLocalDto configLocal) {
        if (configLocal == null)
            return;
        String fileName = SDUtils.getConfigDir() + File.separator + FSMEETING_CONFIG_LOCAL_FILE_NAME;
        File file = new File(fileName);
        // The old cache is deleted first; if the write then throws, only a log line is left and
        // later reads find no file.
        if (file.exists())
            file.delete();
        try {
            IoUtils.writeObject(configLocal, file);
        } catch (Exception e) {
            Logger.error("ConfigModel", "catch Exception\n" + e.getMessage());
        }
    }

    public void obtainLocalConfig() {
        new AnalysisRequest().getLocalConfigFromConfigCenter(configCenterCallback, new ConfigLocalRequestDto());
    }

    /**
     * Keeps the cached features but sets the stored version to 0, so the next request built from
     * the cache reports version 0.
     */
    public void freshFeatureVersion() {
        ConfigLocalDto configLocalDto = getLocalConfigFromFile();
        if (configLocalDto == null)
            return;
        configLocalDto.setFeatureVersion(0);
        setLocalConfigToFile(configLocalDto);
    }

    public int getFeatureVersion() {
        ConfigLocalDto configLocalDto = getLocalConfigFromFile();
        if (configLocalDto == null)
            return 0;
        return configLocalDto.getFeatureVersion();
    }

    private HttpCallback configCenterCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String string = response.body().string();
                ConfigLocalResultDto configLocalResultDto = new Gson().fromJson(string, ConfigLocalResultDto.class);
                Logger.info("Config", "Server Get " + string);
                // When the server says the client is already latest, both the cached file and the
                // channel config stay as they are; a null result throws here and is only logged.
                if (!configLocalResultDto.getResult().isLatest()) {
                    setLocalConfigToFile(configLocalResultDto.getResult());
                    setToFrameCore(configLocalResultDto.getResult());
                }
            } catch (Exception e) {
                Logger.info("ConfigModel", "catch exception " + e.getMessage());
            }
        }

        @Override
        public void fail(Call call, int errorNum) {

        }
    };


    /**
     * Builds one LocalConfig per feature code holding one Value per condition/value entry, each
     * with an array of property/value conditions, and logs a JSON-like summary before passing the
     * list to ConfigChannelModel. Null input or null features return before keyList is cleared, so
     * it still holds the previous keys.
     */
    public void setToFrameCore(ConfigLocalDto configLocal) {
        if (configLocal == null)
            return;

        Map<String, List<ConfigLocalDto.ConditionAndValue>> features = configLocal.getFeatures();
        if (features == null)
            return;
        keyList.clear();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        Set<String> keys;
        ArrayList<LocalConfig> localConfigs = new ArrayList<>();

        keys = features.keySet();
        for (String key : keys) {

            stringBuilder.append(key);
            stringBuilder.append(":[");
            keyList.add(key);
            LocalConfig localConfig = new LocalConfig();
            localConfig.setCode(key);
            List<LocalConfig.Value> values = new ArrayList<>();

            List<ConfigLocalDto.ConditionAndValue> conditionAndValues = features.get(key);
            for (ConfigLocalDto.ConditionAndValue conditionAndValue : conditionAndValues) {

                stringBuilder.append("{ conditions:{");
                LocalConfig.Value value = new LocalConfig.Value();
                String valueText = conditionAndValue.getValue().toString();
                // Gson parses numbers as Double; pass whole numbers on without a fraction
                if (conditionAndValue.getValue() instanceof Double) {
                    // For example, 3.0 truncates to 3 with a difference of 0 and is sent as "3",
                    // while 2.5 truncates to 2, leaves 0.5 and stays "2.5".
                    Double number = (Double) (conditionAndValue.getValue());
                    int whole = number.intValue();
                    if (Math.abs(number - whole) < 1E-11)
                        valueText = String.valueOf(whole);
                }
                value.setValue(valueText);

                Map<String, String> conditions = conditionAndValue.getConditions();
                int i = 0;
                // Sized to the condition map and filled in its key order, with i as the next free
                // slot.
                LocalConfig.Condition[] conditionArray = new LocalConfig.Condition[conditions.size()];
                Set<String> conKeys = conditions.keySet();
                for (String con_key : conKeys) {
                    conditionArray[i] = new LocalConfig.Condition();
                    conditionArray[i].setValue(conditions.get(con_key));
                    conditionArray[i].setProperty(con_key);
                    i++;

                    stringBuilder.append(con_key);
                    stringBuilder.append(":");
                    stringBuilder.append(conditions.get(con_key));
                    stringBuilder.append(",");
                }
                stringBuilder.append("}, value:");
                // The log shows the raw value, so a whole number sent as "3" appears here as
                // "3.0".
                stringBuilder.append(conditionAndValue.getValue().toString());
                stringBuilder.append("},");


                value.setConditions(conditionArray);

                values.add(value);
            }
            stringBuilder.append("],");

            localConfig.setValues(values);
            localConfigs.add(localConfig);
        }
        Logger.info("Config", "Local Set " + stringBuilder + "}");
        ConfigChannelModel.getInstance().setLocalConfig(localConfigs);
    }

    /**
     * Reads back each feature code pushed by the last setToFrameCore and logs what the channel
     * returns; before any push the list is empty and nothing is logged.
     */
    public void testConfigLocal() {
        String localGet;
        for (String key : keyList) {
            localGet = ConfigChannel.getInstance().localGet(key);
            Logger.info("Config", "Local Get: " + key + ":" + localGet);
        }
    }
}
