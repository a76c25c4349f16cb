/*
 * Callback that DLCMap's route methods fire after their asynchronous route search returns.
 */
package com.ralvefen.dlcamapmodule;

/**
 * 路线规划回调接口
 */
public interface AddRouteCallback{
    void onAddRouteSuccess();
    void onAddRouteFail();
}
