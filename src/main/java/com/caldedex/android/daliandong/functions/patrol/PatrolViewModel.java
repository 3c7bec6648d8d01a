package com.caldedex.android.daliandong.functions.patrol;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;

/**
 * 巡查功能模块
 */
public class PatrolViewModel extends LoadingViewModel {
}
