/*
 * Shared state for update checkers: the caller's callback and a finished flag, plus start and
 * cancel operations.
 */
package com.drabefen.fastmeetingcloud.model.update;

/**
 * 检测更新基类
 */
abstract class BaseCheckUpdate {
    protected boolean isCheckFinished = false;
    protected CheckUpdateManager.CheckUpdateCallBack mCallBack;

    abstract void checkUpdate(CheckUpdateManager.CheckUpdateCallBack mCallBack);

    abstract void cancelCheckUpdate();
}
