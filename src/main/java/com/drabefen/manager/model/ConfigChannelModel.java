/*
 * Wraps the native ConfigChannel key/value store and records in configMap which keys the app has
 * set. Writes go to the channel and record the key; getConfigMap then reads the channel's current
 * values for those keys, not the values stored in the map. The login and screen-share helpers
 * report true only when their key holds the exact string "true". clear wipes both the channel and
 * the tracked map; release drops only the singleton and the map.
 */
package com.drabefen.manager.model;

import com.drabefen.nativeapi.adaptor.LocalConfig;
import com.drabefen.nativeapi.interfaces.ConfigChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigChannelModel {
    public static ConfigChannelModel instance = null;
    ConfigChannel configChannel = ConfigChannel.getInstance();
    private  Map<String, String> configMap = null;

    private ConfigChannelModel(){
    }

    public static ConfigChannelModel getInstance() {
        if (instance == null) {
            instance = new ConfigChannelModel();
        }
        return instance;
    }

    /**
     * Every entry is written to the channel, and the caller's map becomes the tracked map by
     * reference, so later setConfig calls also write into that map.
     */
    public void setConfigByMap(Map<String, String> configMap){
        Iterator<String> keys  = configMap.keySet().iterator();
        while(keys.hasNext()){
            String key = keys.next();
            configChannel.set(key,configMap.get(key));
        }
        this.configMap = configMap;
    }
    
    /**
     * Each Value of each LocalConfig is written with its code and conditions through localSet.
     * These entries are not tracked, so getConfigMap does not list them.
     */
    public void setLocalConfig(ArrayList<LocalConfig> localConfigs){
        for(int i=0;i<localConfigs.size();i++){
           LocalConfig localConfig = localConfigs.get(i);
            for(int j=0;j<localConfig.getValues().size();j++){
                LocalConfig.Value value = localConfig.getValues().get(j);
                configChannel.localSet(localConfig.getCode(),value.getConditions(),value.getValue());
            }
        }
    }

    /**
     * A null configMap is created on first use, so a single key can be tracked without calling
     * setConfigByMap first.
     */
    public void setConfig(String key,String value){
        configChannel.set(key,value);
        if(this.configMap == null){
            this.configMap = new HashMap<>();
        }
        if(this.configMap.containsKey(key)){
            this.configMap.remove(key);
        }
        this.configMap.put(key,value);
    }

    /**
     * Returns null when nothing has been tracked since construction or clear. Values are read
     * fresh from the channel, so they can differ from the values passed in.
     */
    public Map<String,String> getConfigMap(){
        if(this.configMap == null){
            return null;
        }
        Map<String,String> resultMap = new HashMap<String,String>();
        Iterator<String> keys  = this.configMap.keySet().iterator();
        while(keys.hasNext()){
            String key = keys.next();
            resultMap.put(key,configChannel.get(key));
        }
        return resultMap;
    }

    public String getConfigValue(String key){
        return configChannel.get(key);
    }

    public boolean fspConfigIsNonNull(){
        String key = "fsp.login.enable";
        boolean result = false;
        if(getConfigValue(key) != null){
            result = true;
        }
        return result;
    }

    public boolean ssConfigIsNonNull() {
        String key = "fsp.ss.enable";
        boolean result = false;
        if(getConfigValue(key) != null){
            result = true;
        }
        return result;
    }

    public boolean getFspConfigState(){
        String key = "fsp.login.enable";
        boolean flag = false;
        // A missing key gives false before equals is reached; the comparison is case-sensitive, so
        // "True" also gives false.
        flag =fspConfigIsNonNull() && getConfigValue(key).equals("true");
        return flag;
    }

    public boolean getSSConfigState() {
        String key = "fsp.ss.enable";
        boolean flag = false;
        flag =ssConfigIsNonNull() && getConfigValue(key).equals("true");
        return flag;
    }

    public void remove(String key){
        configChannel.remove(key);
        if(this.configMap != null){
            this.configMap.remove(key);
        }
    }

    /**
     * Afterwards getConfigMap returns null until a key is set again.
     */
    public void clear(){
        configChannel.clear();
        this.configMap = null;
    }

    /**
     * The channel keeps its values; the next getInstance creates a model that starts with no
     * tracked keys.
     */
    public void release(){
        this.instance = null;
        this.configMap = null;
    }
}
