/*
 * Accepts state listeners, reporting the outcome as a boolean, and exposes an update frequency.
 */
package com.ur.coreapi.robotstate;

public interface RobotStateService {

    boolean registerListener(RobotStateListener listener);

    double getUpdateFrequency();
}
