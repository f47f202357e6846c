/*
 * Describes a program file by its last modified date and its URP or WIZ extension.
 */
package com.ur.coreapi.robot;

import java.util.Date;

public interface ProgramInformation {

    public enum ProgramExtension {
        URP,
        WIZ
    }

    public Date getLastModifiedDate();

    public ProgramExtension getProgramExtension();
}
