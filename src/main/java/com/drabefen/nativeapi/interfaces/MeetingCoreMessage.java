/*
 * Runs a dedicated looper thread named NativeMessageThread and relays pairs of values through it
 * back into native code. initMessageHandler must run first, because it builds the singleton on
 * that thread and getInstance and the send methods depend on it. A sender posts two ints with
 * sendMessageToMainThread1 or two longs with sendMessageToMainThread2, and handleMessage on the
 * looper thread picks the matching native receive method by message code.
 */
package com.drabefen.nativeapi.interfaces;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

public class MeetingCoreMessage extends Handler {

    /**
     * Message code for the int payload carried in arg1 and arg2; the 64 below marks the long
     * payload carried in the Bundle.
     */
    private static int JNI_MSG_TO_MAIN_THREAD_32 = 32;
    private static int JNI_MSG_TO_MAIN_THREAD_64 = 64;

    private static volatile MeetingCoreMessage instance;

    public native void init();
    public static void initMessageHandler(){
        if (instance != null){
            return;
        }
        // 在独立线程中创建带Looper的Handler，等待其创建完成后返回
        final CountDownLatch countDownLatch = new CountDownLatch(1);
       Thread thread =  new Thread(){
            @Override
            public void run() {
                 Looper.prepare();
                 // Created after Looper.prepare so that the handler binds to this thread's looper
                 // and not the caller's.
                 instance = new MeetingCoreMessage(Looper.myLooper());
                 countDownLatch.countDown();
                 Looper.loop();
            }
       };
       thread.setName("NativeMessageThread");
       thread.start();
       try {
           // Blocks until the new thread has assigned instance, so getInstance works right after
           // return; if interrupted, it returns early with the interrupt flag restored and
           // instance may still be null.
           countDownLatch.await();
       } catch (InterruptedException e) {
           Log.w("MeetingCoreMessage","initMessageHandler" + e.getMessage());
           Thread.currentThread().interrupt();
       }
    }

    /**
     * 直接获取mesCore的实例
     */
    public static MeetingCoreMessage getInstance(){
        return instance;
    }

    private MeetingCoreMessage(){}
    private MeetingCoreMessage(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == JNI_MSG_TO_MAIN_THREAD_32){
            recvMessageFromMainThread1(msg.arg1,msg.arg2);
        }else if (msg.what == JNI_MSG_TO_MAIN_THREAD_64){
            Bundle bundle = msg.getData();
            long p_handler = bundle.getLong("p_handler");
            long p_msg = bundle.getLong("p_msg");
            recvMessageFromMainThread2(p_handler,p_msg);
        }
    }

    public void sendMessageToMainThread1(int p_handler,int p_msg){
        Message msg = Message.obtain(this);
        msg.what = JNI_MSG_TO_MAIN_THREAD_32;
        msg.arg1 = p_handler;
        msg.arg2 = p_msg;
        instance.sendMessage(msg);
    }

    public void sendMessageToMainThread2(long p_handler, long p_msg){
        Message msg = Message.obtain(this);
        msg.what = JNI_MSG_TO_MAIN_THREAD_64;
        Bundle data = msg.getData();
        data.putLong("p_handler",p_handler);
        data.putLong("p_msg",p_msg);
        instance.sendMessage(msg);
    }

    public native void recvMessageFromMainThread1(int p_handler,int p_msg);
    public native void recvMessageFromMainThread2(long p_handler,long p_msg);
}
