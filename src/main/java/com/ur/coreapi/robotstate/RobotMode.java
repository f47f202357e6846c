package com.ur.coreapi.robotstate;

/**
 * The mode a robot reports in its runtime state.
 */
public enum RobotMode {
    /**
     * Declaration order fixes ordinal() and the order of values().
     */
    POWER_OFF,
    IDLE,
    RUNNING
}
