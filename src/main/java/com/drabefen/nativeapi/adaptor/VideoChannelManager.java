/*
 * Keeps an ordered list of VideoChannel objects and finds them by byte id with linear scans, each
 * method acting on the first channel whose id matches. Channels are stored and returned as live
 * references, so the setters here and edits made through getChannel change the same objects.
 */
package com.drabefen.nativeapi.adaptor;

import java.util.ArrayList;
import java.util.Iterator;

public class VideoChannelManager {

    private int curVirtualDev = 0;

    //存储视频通道、对于开发人员来说只能通过接口调用来查看视频状态
    private ArrayList<VideoChannel> mapVideoChannel = new ArrayList<>();

    /**
     * True only when the first channel with this id has recvVideo equal to 2; with no such channel
     * recordeVideo stays 0 and the result is false.
     */
    public boolean isRecvVideo(byte id) {
        boolean isRecv = false;
        int recordeVideo = 0;
        for (int i = 0; i < mapVideoChannel.size(); i++) {
            VideoChannel videoChannel = mapVideoChannel.get(i);
            if (videoChannel.id == id) {
                recordeVideo = videoChannel.recvVideo;
                break;
            }
        }

        if (recordeVideo == 2) {
            isRecv = true;
        }

        return isRecv;
    }

    public boolean isRecvVideo() {
        for (int i = 0; i < mapVideoChannel.size(); i++) {
            VideoChannel videoChannel = mapVideoChannel.get(i);
            if (videoChannel.recvVideo == 2) {
                return true;
            }
        }

        return false;
    }

    /**
     * For each channel here, copies recvVideo from the first channel with the same id in the other
     * manager; channels it lacks keep their value and its extra channels are ignored. The other
     * manager's private list is read directly, which Java allows within the same class.
     */
    public void updateRecvVideoState(VideoChannelManager videoChannelManager) {

        ArrayList<VideoChannel> channels = videoChannelManager.mapVideoChannel;
        for (int i = 0; i < mapVideoChannel.size(); i++) {
            VideoChannel videoChannel = mapVideoChannel.get(i);
            for (int j = 0; j < channels.size(); j++) {
                VideoChannel tempChannel = channels.get(j);

                if (videoChannel.id == tempChannel.id) {
                    videoChannel.recvVideo = tempChannel.recvVideo;
                    break;
                }
            }
        }
    }

    public void setRecvVideoState(byte id, byte state) {
        for (int i = 0; i < mapVideoChannel.size(); i++) {
            VideoChannel videoChannel = mapVideoChannel.get(i);

            if (videoChannel.id == id) {
                videoChannel.recvVideo = state;
                break;
            }
        }
    }

    /**
     * contains relies on equals, which VideoChannel does not override, so only the very same
     * object is rejected; a second object with an existing id is still appended, and lookups then
     * reach only the earlier one.
     */
    public void addChannel(VideoChannel channel) {
        if((null != channel) && (mapVideoChannel != null))
        {
            if(mapVideoChannel.contains(channel) == false)
            {
                mapVideoChannel.add(channel);
            }
        }
    }

    public void removeChannel(byte id) {
        for (Iterator<VideoChannel> iterator = mapVideoChannel.iterator(); iterator.hasNext(); ) {
            VideoChannel videoChannel = iterator.next();
            if (videoChannel.id == id) {
                iterator.remove();
                break;
            }
        }
    }

    public void clear() {
        mapVideoChannel.clear();
    }

    /**
     * Copies every field onto the stored object instead of replacing it, so references taken from
     * getChannel see the change; id is copied too, so later lookups must use channel.id. Returns
     * false and changes nothing when no channel has the given id.
     */
    public boolean modifyChannel(byte id,VideoChannel channel) {
        for (Iterator<VideoChannel> iterator = mapVideoChannel.iterator(); iterator.hasNext(); ) {
            VideoChannel videoChannel = iterator.next();
            if (videoChannel.id == id) {
                videoChannel.capDevIndex = channel.capDevIndex;
                videoChannel.operation = channel.operation;
                videoChannel.state = channel.state;
                videoChannel.hasVideo = channel.hasVideo;
                videoChannel.recvVideo = channel.recvVideo;
                videoChannel.name = channel.name;
                videoChannel.id = channel.id;
                return true;
            }
        }

        return false;
    }

    public VideoChannel getChannel(byte id) {
        for (int i = 0; i < mapVideoChannel.size(); i++) {
            VideoChannel channel = mapVideoChannel.get(i);
            if (channel.id == id) {
                return channel;
            }
        }
        return null;
    }

    /**
     * The new list holds the same channel references: adding or removing there leaves this manager
     * alone, but editing a channel changes the stored one.
     */
    public ArrayList<VideoChannel> getChannelList() {
        ArrayList<VideoChannel> list = new ArrayList<>();
        list.addAll(mapVideoChannel);

        return list;
    }

    /**
     * The int id is compared with a signed byte, so an id above 127 never matches, for example 200
     * returns 0; 0 also comes back for a missing channel, so it cannot be told apart from a stored
     * state of 0.
     */
    public byte getChannelState(int id) {
        byte state = 0;
        for (int i = 0; i < mapVideoChannel.size(); i++) {
            VideoChannel channel = mapVideoChannel.get(i);
            if (channel.id == id) {
                state = channel.state;
                break;
            }
        }
        return state;
    }

    public void setChannelState(byte id,byte state) {

        for(VideoChannel videoChannel: mapVideoChannel) {
            if(videoChannel.id == id) {
                videoChannel.state = state;
                break;
            }
        }
    }

    public void setChannelDevIndex(byte id,int capDevIndex){
        for (Iterator<VideoChannel> iterator = mapVideoChannel.iterator(); iterator.hasNext(); ) {
            VideoChannel videoChannel = iterator.next();
            if (videoChannel.id == id) {
                videoChannel.capDevIndex = capDevIndex;
                break;
            }
        }
    }

    /**
     * True when at least one channel's state equals the value of State.State_Done; an empty list
     * gives false.
     */
    public boolean hasStateDone() {
        for (VideoChannel channel : mapVideoChannel) {
            if(channel.state == State.State_Done.getValue()) {
                return true;
            }
        }

        return false;
    }

    public long getChannelCount() {
        return mapVideoChannel.size();
    }
}
