/*
 * Builds two ThreadPoolExecutors lazily, each on its first task. execute feeds a small general
 * pool; executeOnCoreExecutor feeds a pool sized by the processor count. Each pool has its own
 * unbounded queue and its own BackgroundThreadFactory. remove and removeFromCoreExecutor take
 * queued tasks back out of the matching pool, and do nothing if that pool doesn't exist yet.
 * destroy shuts both pools down and nulls them, so the next task builds a fresh pool.
 */
package com.drabefen.manager.model;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 简单的线程池管理类
 *
 * 提供了两个线程池管理
 * 一般线程池
 * 请直接调用execute提交任务
 * 核心线程池
 * 用于执行耗时较长的后台任务
 */
public class ThreadPoolManager {
    private BlockingQueue<Runnable> nonCoreTaskQueue;
    private ThreadPoolExecutor nonCoreExecutor;
    private List<Future> nonCoreRunningTaskList;
    private static ThreadPoolManager mThreadPoolManager;

    private BlockingQueue<Runnable> coreTaskQueue;
    private ThreadPoolExecutor coreExecutor;
    private List<Future> coreRunningTaskList;

    private ThreadPoolManager(){
    }


    /**
     * The JVM initializes this nested class only when getInstance first reads INSTANCE, and class
     * initialization runs once, so every caller gets the same manager.
     */
    private static class ThreadPoolHolder{
        private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    }


    public static ThreadPoolManager getInstance(){
        return ThreadPoolManager.ThreadPoolHolder.INSTANCE;
    }

    public void execute(Runnable runnable) {
        if (nonCoreExecutor == null) {
            nonCoreTaskQueue = new LinkedBlockingQueue<>();
            // Core size 0 and zero keep-alive let idle workers end at once. The queue has no
            // capacity bound, so new tasks wait in it instead of being rejected.
            nonCoreExecutor = new ThreadPoolExecutor(
                    0,
                    4,
                    0,
                    TimeUnit.SECONDS,
                    nonCoreTaskQueue,
                    new BackgroundThreadFactory(),
                    new ThreadPoolExecutor.CallerRunsPolicy());
        }
        nonCoreExecutor.execute(runnable);
    }

    /**
     * Only a task still waiting in the queue can be removed, and it must be the same Runnable
     * instance that was submitted; a running task is not affected.
     */
    public void remove(Runnable runnable) {
        if (nonCoreExecutor != null) {
            nonCoreExecutor.remove(runnable);
        }
    }

    public void executeOnCoreExecutor(Runnable runnable) {
        if (coreExecutor == null) {
            // For example, an 8-core device gets 8 core threads and a maximum of 16. Core threads
            // stay alive, and the zero keep-alive applies only to threads above the core count.
            int processCount = Runtime.getRuntime().availableProcessors();
            coreTaskQueue = new LinkedBlockingQueue<>();
            coreExecutor = new ThreadPoolExecutor(processCount,
                    processCount * 2,
                    0,
                    TimeUnit.SECONDS,
                    coreTaskQueue,
                    new BackgroundThreadFactory(),
                    new ThreadPoolExecutor.CallerRunsPolicy());
        }
        coreExecutor.execute(runnable);
    }

    public void removeFromCoreExecutor(Runnable runnable) {
        if (coreExecutor != null) {
            coreExecutor.remove(runnable);
        }
    }

    /**
     * shutdownNow interrupts running workers and drains queued tasks without running them. Nulling
     * the fields lets execute and executeOnCoreExecutor rebuild each pool on next use.
     */
    public void destroy() {
        //release the resource
        if (coreExecutor != null) {
            coreExecutor.shutdownNow();
            coreTaskQueue.clear();
            coreTaskQueue = null;
            coreExecutor = null;
        }

        if (nonCoreExecutor != null) {
            nonCoreExecutor.shutdownNow();
            nonCoreTaskQueue.clear();
            nonCoreTaskQueue = null;
            nonCoreExecutor = null;
        }
    }

    /**
     * Each pool gets its own factory, so numbering restarts per pool: the first worker of either
     * pool is named HstPoolThread-1.
     */
    private static class BackgroundThreadFactory implements ThreadFactory {
        private int counter = 0;
        private Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e("ThreadPoolManager", t.getName() + " encountered an error: " + e.getMessage());
            }
        };

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread worker = new Thread(r);
            this.counter++;
            worker.setName("HstPoolThread-" + this.counter);
            // 10 equals Thread.MAX_PRIORITY, the highest Java thread priority.
            worker.setPriority(10);
            // An exception that escapes a task is logged with the thread name by this per-thread
            // handler.
            worker.setUncaughtExceptionHandler(this.handler);
            return worker;
        }
    }
}
