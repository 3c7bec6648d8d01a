/*
 * Runs one process-wide event bus on java.util.Observable. register creates the shared sender on
 * first use and adds an observer. sendEvent wraps an int event and optional data in a map and
 * notifies every registered observer. unregister drops all observers at once and discards the
 * sender, so events sent before the next register are silently lost.
 */
package com.drabefen.manager.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class EventUtil {

    public static final String NOTIFY_EVENT = "notify_event";

    public static final String NOTIFY_DATA = "notify_data";

    private static EventSend eventSend;

    /**
     * 事件订阅
     * @param observer 观察者
     */
    public static void register(Observer observer) {
        if (eventSend == null) {
            eventSend = new EventSend();
        }
        eventSend.addObserver(observer);
    }

    /**
     * 发布事件
     * @param event     事件类型
     * @param eventData 事件数据
     */
    public static void sendEvent(int event, Object eventData) {
        if (eventSend != null) {
            eventSend.sendNotify(event, eventData);
        }
    }

    /**
     * 取消订阅
     */
    public static void unregister() {
        if (eventSend != null) {
            eventSend.deleteObservers();
            eventSend = null;
        }
    }

    private static class EventSend extends Observable {

        /**
         * Observers receive a Map holding NOTIFY_EVENT as a boxed Integer; NOTIFY_DATA is present
         * only when the data is non-null, so check for the key before reading it.
         */
        private Object packMessage(int notifyEvent, Object obj) {
            Map<String, Object> message = new HashMap<String, Object>();
            message.put(NOTIFY_EVENT, notifyEvent);
            if (obj != null) {
                message.put(NOTIFY_DATA, obj);
            }
            return message;
        }

        void sendNotify(int notifyEvent, Object object) {
            // Observable.notifyObservers does nothing unless setChanged was called first, so this
            // call must come before it.
            setChanged();
            notifyObservers(packMessage(notifyEvent, object));
        }
    }
}
