/*
 * Holds a program run state, joint positions and a robot mode, each set once by the constructor
 * and returned unchanged by its getter.
 */
package com.ur.coreapi.robotstate;

import com.ur.coreapi.robot.Program;

public final class RuntimeRobotState {

    private final Program.RunState runtimeState;
    private final double[] jointsPositions;
    private final RobotMode robotMode;

    public RuntimeRobotState(Program.RunState runtimeState, double[] jointsPositions, RobotMode robotMode) {
        this.runtimeState = runtimeState;
        // The array is kept as given, not copied, so the caller and every reader share it.
        this.jointsPositions = jointsPositions;
        this.robotMode = robotMode;
    }

    public Program.RunState getRuntimeState() {
        return runtimeState;
    }

    public double[] getJointsPositions() {
        return jointsPositions;
    }

    public RobotMode getRobotMode() {
        return robotMode;
    }
}
