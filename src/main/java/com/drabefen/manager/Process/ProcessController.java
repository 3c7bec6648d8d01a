/*
 * Runs a graph of named ProcessTask objects and relays their outcomes to one ProcessCallback. add
 * registers a task by name and makes this controller its TaskCallback, and link records each edge
 * in both the predecessor's next list and the successor's pre list. start runs the built-in begin
 * task. As each task completes, onComplete reports it and then calls run on its successors, each
 * of which starts only once its predecessors allow it. A task not reached through links from the
 * begin task is never run, so all links must be made before start.
 */
package com.drabefen.manager.Process;

import java.nio.charset.IllegalCharsetNameException;
import java.util.HashMap;
import java.util.Map;

/**
 * 依托ProcessTask,控制一系列耗时过程
 */
public class ProcessController implements TaskCallback {

    public static final String BEGIN_TASK = "beginTask";
    /**
     * 记录当前的ProcessTask集合
     */
    Map<String, ProcessTask> processTaskMap = new HashMap<>();

    /**
     * Root of every chain. Its task() only points its callback at this controller and returns
     * true. Because isInterrupt is false, run then marks it SUCCESS and calls onComplete with no
     * args, so tasks linked after it are run with an empty argument array.
     */
    ProcessTask beginTask = new ProcessTask(false,false){
        @Override
        public boolean task(Object... obj) {
            taskCallback = ProcessController.this;
            return true;
        }
    };

    /**
     * 记录当前的任务回调
     */
    ProcessCallback processCallback = null;

    public ProcessController(){
        processTaskMap.put(BEGIN_TASK,beginTask);
    }

    @Override
    public void onComplete(ProcessTask processTask, String info, Object... args) {
        callback(processTask,info,args);
        // The chain stops after a failure only when the finished task itself must succeed. An
        // ERROR never arrives here, because error() goes through onError instead.
        if (processTask.mustSuccess && processTask.getState()==ProcessTask.FAIL){
            return;
        }

        // Each successor is run directly. One with several predecessors returns early until the
        // others are done, so it actually starts from the call made by its last finishing
        // predecessor.
        for (ProcessTask task : processTask.nextProcessTasks) {
            task.run(args);
        }
    }

    @Override
    public void onProgress(ProcessTask processTask, String info, Object... args) {
        if (processCallback == null){
            return;
        }
        String taskName = null;
        for (String name:processTaskMap.keySet()) {
            if (processTaskMap.get(name).equals(processTask)){
                taskName = name;
                break;
            }
        }

        if (taskName != null && processCallback!=null){
            if (processCallback!=null){
                processCallback.onProgress(taskName,processTask,info,args);
            }
        }
    }

    @Override
    public void onError(ProcessTask task, String message) {
        callback(task,message);
    }

    private void callback(ProcessTask processTask,String info, Object... args){
        if (processCallback == null){
            return;
        }
        String taskName = null;
        for (String name:processTaskMap.keySet()) {
            if (processTaskMap.get(name).equals(processTask)){
                taskName = name;
                break;
            }
        }

        if (taskName != null && processCallback!=null){
            // SUCCESS maps to onSuccess, and FAIL and ERROR map to onFail without args. WAIT and
            // DOING produce no notice.
            if (processTask.getState()==ProcessTask.SUCCESS){
                processCallback.onSuccess(taskName,processTask,info,args);
            }if (processTask.getState() == ProcessTask.FAIL || processTask.getState()==ProcessTask.ERROR){
                processCallback.onFail(taskName,processTask,info);
            }
        }
    }

    public ProcessController add(final String name, ProcessTask processTask){
        if (BEGIN_TASK.equals(name)){
            // The begin task's name is reserved, so registering under it throws.
            throw new IllegalCharsetNameException(BEGIN_TASK);
        }
        processTask.taskCallback = this;
        processTaskMap.put(name,processTask);
        return this;
    }



    /**
     * 设置两个task之间的前后关系
     * @param preName
     * @param nextName
     * @return
     */
    public ProcessController link(String preName,String nextName){
        ProcessTask preProcessTask = processTaskMap.get(preName);
        ProcessTask nextProcessTask = processTaskMap.get(nextName);
        // Both names must already be added, so linking before add throws NullPointerException.
        if (preProcessTask==null || nextProcessTask==null){
            throw new NullPointerException();
        }
        preProcessTask.nextProcessTasks.add(nextProcessTask);
        nextProcessTask.preProcessTasks.add(preProcessTask);
        return this;
    }

    public ProcessController addAndLink(final String name,ProcessTask processTask,String preName){
        add(name,processTask);
        link(preName,name);
        return this;
    }

    /**
     * 运行
     * @param processCallback
     */
    public void start(ProcessCallback processCallback){
        // The callback is stored before the begin task runs because the begin task's own success
        // is reported through it under the name "beginTask".
        this.processCallback = processCallback;
        Object[] args = new Object[1];
        beginTask.run(args);
    }

    public interface ProcessCallback{
        void onFail(String tag,ProcessTask processTask,String info);
        void onProgress(String tag,ProcessTask processTask,String info,Object... args);
        void onSuccess(String tag,ProcessTask processTask,String info,Object... args);
    }
}
