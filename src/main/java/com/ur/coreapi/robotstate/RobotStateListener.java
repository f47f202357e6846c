/*
 * Callback that receives each RuntimeRobotState passed to onEvent.
 */
package com.ur.coreapi.robotstate;

public interface RobotStateListener {

    void onEvent(RuntimeRobotState runtimeRobotState);
}
