/*
 * Declares a program with an id, file information, and a run state that play, stop and pause each
 * return.
 */
package com.ur.coreapi.robot;

public interface Program {
    public enum RunState {
        RUNNING,
        STOPPED,
        PAUSED
    }

    public String getId();

    public ProgramInformation getProgramInformation();

    public RunState getRunState();

    public RunState play();

    public RunState stop();

    public RunState pause();
}
