/*
 * Base class for one step in a ProcessController graph, tracking its state from WAIT through DOING
 * to SUCCESS, FAIL or ERROR. run checks the predecessors and calls the subclass's task(). If
 * isInterrupt is false, run finishes from task()'s return value; otherwise the subclass must later
 * call complete(), or error() to end in ERROR. Endings go to taskCallback, which must be set (add
 * does this) before run, complete or error is used.
 */
package com.drabefen.manager.Process;

import java.util.ArrayList;

/**
 * 任务抽象类
 */
public abstract class ProcessTask {
    public static final int WAIT = 1;
    public static final int DOING = 2;
    public static final int SUCCESS = 3;
    public static final int FAIL = 4;
    public static final int ERROR = 5;
    /**
     * 当前任务状态
     */
    private int state = 1;
    /**
     * 是否必须确保当前任务成功
     */
    protected boolean mustSuccess = true;

    /**
     * 为true时由complete()结束任务,否则run()在task()返回后直接结束
     */
    protected boolean isInterrupt = true;

    /**
     * 前置任务
     */
    protected ArrayList<ProcessTask> preProcessTasks = new ArrayList<>();

    /**
     * 后置任务
     */
    protected ArrayList<ProcessTask> nextProcessTasks = new ArrayList<>();

    /**
     * 回调
     */
    protected TaskCallback taskCallback = null;

    /**
     * 任务的中间过程回调
     * @param info
     */
    public void progress(String info,Object... args){
        if (state == ProcessTask.DOING && taskCallback!=null){
            taskCallback.onProgress(this,info,args);
        }
    }

    /**
     * 任务结束回调
     * @param success 表示该任务是否成功
     * @param info
     */
    public void complete(boolean success,String info,Object... args){
        // Only the first complete() of a run takes effect, because the state then leaves DOING.
        // For tasks with isInterrupt false, complete() is ignored.
        if (this.isInterrupt && state ==DOING){
            if (success){
                this.state = SUCCESS;
            }else {
                this.state = FAIL;
            }
            taskCallback.onComplete(this,info,args);
        }
    }

    /**
     * Sets ERROR in any state and starts no successors. A successor waiting on this task never
     * runs, because an ERROR predecessor blocks it.
     */
    public void error(String info){
        this.state = ERROR;
        taskCallback.onError(this,info);

    }

    /**
     * 具体任务,重载方法
     * @return 任务是否成功
     */
    protected abstract boolean task(Object... args);


    public ProcessTask(boolean mustSuccess,boolean isInterrupt){
        this.mustSuccess = mustSuccess;
        this.isInterrupt = isInterrupt;
    }

    public ProcessTask(){
        this(true,true);
    }

    /**
     * 此处添加任务顺序调起逻辑
     */
    public void run(Object... args){
        // A FAIL predecessor is passed over only when this task need not succeed; WAIT, DOING or
        // ERROR predecessors always stop the run. For example, with predecessors in SUCCESS and
        // FAIL, a task with mustSuccess false runs and one with true does not.
        for (ProcessTask task: preProcessTasks) {
            if (task.getState()!=ProcessTask.SUCCESS){
                if (task.getState()==ProcessTask.FAIL){
                    if (mustSuccess){
                        return;
                    }
                }else {
                    return;
                }
            }
        }
        this.state = DOING;
        boolean taskStatus = task(args);
        // Asynchronous tasks stay in DOING here until complete() or error() is called.
        if (this.isInterrupt){
            return;
        }
        if (taskStatus){
            this.state = SUCCESS;
        }else {
            this.state = FAIL;
        }
        taskCallback.onComplete(this,new String());
    }

    public int getState() {
        return state;
    }

    public TaskCallback getTaskCallback() {
        return taskCallback;
    }
}
